// Stand-in for Firebase Authentication (firebase-auth), which is not served here: every sign-in succeeds at once, offline.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null until a sign-in has happened. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in; the returned task has already succeeded. */
    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        currentUser = new FirebaseUser();
        return Tasks.forResult(new AuthResult() {
        });
    }
}
