// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
// The raw bytes of a field of a wire message.
package cn.jpush.im.android.protocol;

import java.nio.charset.StandardCharsets;

public class Bytes {
    private final byte[] data;

    public Bytes(byte[] data) {
        this.data = data;
    }

    public String toStringUtf8() {
        return new String(data, StandardCharsets.UTF_8);
    }
}
