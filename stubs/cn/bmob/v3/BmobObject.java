package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Bmob's backend row: its fields are the row's columns, kept by BmobStore.
 */
public class BmobObject implements Serializable {
    private String objectId;
    private String createdAt;
    private transient Map<String, Number> increments;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Saves a new row and answers with its objectId.
     */
    public void save(final SaveListener<String> listener) {
        // Reads the network state from the bmob.offline property and stores the row in memory at
        // once, unlike Bmob, which sends the row to its cloud server.
        final BmobException e = BmobStore.offline();
        if (e == null) {
            BmobStore.insert(this);
        }
        BmobStore.post(() -> listener.done(objectId, e));
    }

    /**
     * Adds amount to the stored number on the next update.
     */
    public void increment(String key, Number amount) {
        if (increments == null) {
            increments = new HashMap<>();
        }
        increments.put(key, amount);
    }

    public void update(final UpdateListener listener) {
        BmobException offline = BmobStore.offline();
        final BmobException e = offline != null ? offline
                : BmobStore.update(this, increments == null ? new HashMap<String, Number>() : increments);
        increments = null;
        BmobStore.post(() -> listener.done(e));
    }
}
