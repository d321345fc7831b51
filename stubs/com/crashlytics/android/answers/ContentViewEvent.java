// Stand-in for Answers' content-view event (com.crashlytics.android.answers.ContentViewEvent):
// a builder whose values go nowhere.
package com.crashlytics.android.answers;

public class ContentViewEvent {

    public ContentViewEvent putContentName(String name) {
        return this;
    }

    public ContentViewEvent putContentType(String type) {
        return this;
    }

    public ContentViewEvent putContentId(String id) {
        return this;
    }

    public ContentViewEvent putCustomAttribute(String key, Number value) {
        return this;
    }
}
