/*
 * Stand-in for ezy.boost.update.UpdateInfo of the update-checking library the app was built with
 * (no registry serves it): what a parser reads from the server's answer.
 */
package ezy.boost.update;

public class UpdateInfo {
    public boolean hasUpdate = false;
    public boolean isSilent = false;
    public boolean isForce = false;
    public boolean isIgnorable = true;
    public int versionCode;
    public String versionName;
    public String updateContent;
    public String url;
    public String md5;
    public long size;
}
