/*
 * Stand-in for ezy.boost.update.IUpdateParser (update-checking library no registry serves):
 * turns the body of the check URL into an UpdateInfo.
 */
package ezy.boost.update;

public interface IUpdateParser {
    UpdateInfo parse(String source) throws Exception;
}
