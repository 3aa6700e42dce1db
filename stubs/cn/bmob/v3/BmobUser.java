package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

/**
 * Stand-in for Bmob's user row: sign-up refuses a taken username, login checks the pair and makes
 * the user current until logOut.
 */
public class BmobUser extends BmobObject {
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @SuppressWarnings("unchecked")
    public <T> void signUp(final SaveListener<T> listener) {
        // The taken-name check and the insert run at once on the in-memory table, unlike Bmob,
        // whose server does them.
        final BmobException e = BmobStore.signUp(this);
        BmobStore.post(() -> listener.done(e == null ? (T) this : null, e));
    }

    public <T> void login(final SaveListener<T> listener) {
        @SuppressWarnings("unchecked")
        final T user = (T) BmobStore.login(username, password, getClass());
        final BmobException e = user == null ? new BmobException(101, "username or password incorrect.") : null;
        BmobStore.post(() -> listener.done(user, e));
    }

    /**
     * A fresh copy of the logged-in user's row, or null when nobody is logged in.
     */
    public static <T> T getCurrentUser(Class<T> type) {
        return BmobStore.currentUser(type);
    }

    public static void logOut() {
        BmobStore.logOut();
    }
}
