// Stand-in for Firebase Auth's AuthResult (firebase-auth is not served): the result of a successful sign-in.
package com.google.firebase.auth;

public interface AuthResult {
}
