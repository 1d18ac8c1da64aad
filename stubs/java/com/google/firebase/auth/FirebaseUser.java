// Stand-in for Firebase Authentication's FirebaseUser (firebase-auth), which is not served here: the signed-in user.
package com.google.firebase.auth;

public class FirebaseUser {

    FirebaseUser() {
    }
}
