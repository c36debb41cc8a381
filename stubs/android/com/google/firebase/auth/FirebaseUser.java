// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth, not served).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;
    private String idToken;

    FirebaseUser(String uid, String email, String displayName) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // This stub yields the uid plus a random UUID, not a signed JWT that a server could
        // verify.
        if (idToken == null || forceRefresh) idToken = uid + "." + UUID.randomUUID();
        return Tasks.forResult(new GetTokenResult(idToken));
    }
}
