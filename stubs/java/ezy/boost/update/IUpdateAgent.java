/*
 * Stand-in for ezy.boost.update.IUpdateAgent (update-checking library no registry serves):
 * the found update, and the way to ignore that version from now on.
 */
package ezy.boost.update;

public interface IUpdateAgent {
    UpdateInfo getInfo();

    void ignore();
}
