// Stands in for the vendor smart-home SDK: the user account (login, session, avatar), kept in StandInStore.
package com.tuya.smart.standin;

import android.net.Uri;

import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.bean.User;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class Users implements com.tuya.smart.sdk.api.ITuyaUser {
    private final StandInStore s = StandInStore.get();

    public boolean isLogin() {
        synchronized (s) { return s.current != null; }
    }

    /** The logged-in user, or null. */
    @Override
    public User getUser() {
        synchronized (s) { return s.current == null ? null : new User(s.current.uid, s.current.headPic); }
    }

    /** An unknown email gets an account with this password; a known one must give its password. */
    public void loginWithEmail(String countryCode, String email, String password, ILoginCallback callback) {
        s.run(() -> {
            if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
                callback.onError("PARAM_ERROR", "Email and password are required");
                return;
            }
            StandInStore.Account account = s.account(email);
            if (account == null) {
                // Unlike the SDK, whose email login fails for an address that is not registered,
                // this stub registers it.
                account = s.createAccount(email, password, countryCode);
            } else if (!account.password.equals(password)) {
                callback.onError("USER_PASSWD_WRONG", "Wrong password");
                return;
            }
            s.current = account;
            callback.onSuccess(new User(account.uid, account.headPic));
        });
    }

    public void logout(ILogoutCallback callback) {
        s.run(() -> {
            // The SDK logs out with its server and can fail; this stub only clears the local
            // session and always succeeds.
            s.current = null;
            callback.onSuccess();
        });
    }

    /** Keeps a copy of the picture; the user's headPic then points at it. */
    public void uploadUserAvatar(File file, IBooleanCallback callback) {
        s.run(() -> {
            if (s.current == null) {
                callback.onError("USER_NOT_LOGIN", "Not logged in");
                return;
            }
            try {
                File dir = s.app != null ? s.app.getCacheDir() : null;
                // The SDK uploads the picture to its cloud, whereas this stub only keeps a local
                // copy.
                File copy = File.createTempFile("avatar-" + s.current.uid + "-", ".img", dir);
                Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                s.current.headPic = Uri.fromFile(copy).toString();
                callback.onSuccess();
            } catch (IOException | RuntimeException e) {
                callback.onError("UPLOAD_FAILED", String.valueOf(e.getMessage()));
            }
        });
    }
}
