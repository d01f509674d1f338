// Stand-in for a chat and push service: a small working replacement written from its callers in this app.
package cn.jpush.im.android.api.model;

import java.io.File;

public abstract class UserInfo {
    protected String userName;
    protected String nickname;
    protected String notename;
    protected String birthday;
    protected String signature;
    protected String region;
    protected String address;
    protected String avatarPath;
    protected Gender gender = Gender.unknown;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNotename() {
        return notename;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public File getAvatarFile() {
        return avatarPath == null ? null : new File(avatarPath);
    }

    public enum Field {
        nickname, birthday, signature, gender, region, address
    }

    public enum Gender {
        unknown, male, female;

        public static Gender get(int index) {
            return index > 0 && index < values().length ? values()[index] : unknown;
        }
    }
}
