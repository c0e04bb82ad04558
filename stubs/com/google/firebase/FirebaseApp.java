// Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common), which needs Google's
// services: the default app that Firebase's init provider registers on a device is always there.
package com.google.firebase;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    public static List<FirebaseApp> getApps(Context context) {
        return Collections.singletonList(DEFAULT);
    }
}
