// Stand-in for Crashlytics Answers (com.crashlytics.android.answers.Answers), an analytics
// service. Plain stand-in: logs nothing and sends nothing.
package com.crashlytics.android.answers;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logContentView(ContentViewEvent event) {
    }
}
