// Stand-in for a chat and push service: a small working replacement written from its callers in this app.
package cn.jpush.im.android.api.model;

public abstract class GroupInfo {
    protected String groupName;

    public String getGroupName() {
        return groupName;
    }
}
