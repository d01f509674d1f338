// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
// The SDK's own copy of a Gson JSON tree: it holds one of the served Gson's and prints as its JSON.
package com.google.gson.jpush;

public class JsonElement {
    private final com.google.gson.JsonElement element;

    public JsonElement(com.google.gson.JsonElement element) {
        this.element = element;
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
