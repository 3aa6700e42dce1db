package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.google.gson.JsonElement;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Bmob's query: equality conditions (a BmobObject value matches by objectId), one
 * order key ("-" for descending), skip, limit and include, run on BmobStore. The row type comes
 * from the listener's type argument.
 */
public class BmobQuery<T> {
    private final Map<String, JsonElement> equal = new LinkedHashMap<>();
    private final List<String> include = new ArrayList<>();
    private String order;
    private int skip;
    private int limit = -1;

    public void addWhereEqualTo(String key, Object value) {
        equal.put(key, BmobStore.toJson(value));
    }

    public void order(String order) {
        this.order = order;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void include(String key) {
        include.add(key);
    }

    @SuppressWarnings("unchecked")
    public void findObjects(final FindListener<T> listener) {
        List<T> found;
        BmobException error = BmobStore.offline();
        try {
            Class<T> type = (Class<T>) ((ParameterizedType) listener.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // Runs at once on the in-memory tables, unlike Bmob, which sends the query to its
            // server; only equality conditions, one order key, skip, limit and include are
            // honoured.
            found = error != null ? null : BmobStore.query(type, equal, order, skip, limit, include);
        } catch (RuntimeException e) {
            found = null;
            error = new BmobException(9015, e.toString());
        }
        final List<T> list = found;
        final BmobException e = error;
        BmobStore.post(() -> listener.done(list, e));
    }
}
