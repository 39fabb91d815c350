/*
 * Stand-in for ezy.boost.update.IUpdatePrompter (update-checking library no registry serves):
 * asked on the main thread to show an available update.
 */
package ezy.boost.update;

public interface IUpdatePrompter {
    void prompt(IUpdateAgent agent);
}
