/*
 * Exercises the question feed end to end with a logged-in backend user: publishing with photos
 * through the photo picker, answering through the comment dialog, reporting, and paging by
 * scrolling. Each helper that leaves one activity for another pulls the recorded Intent, builds
 * the target activity, and hands its result back with `receiveResult`, as the system would between
 * the two. Lists are measured and laid out at 480x800 before view holders are read, so holders
 * exist for the visible positions. The `@After` hook restores the backend connection so an offline
 * test cannot spill into the next one.
 */
package com.braterex.sajiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.braterex.sajiao.bean.SajiaoUser;
import com.braterex.sajiao.bean.XiuzhaoInfo;
import com.braterex.sajiao.ui.activity.PublishXiuzhaoActivity;
import com.braterex.sajiao.ui.activity.XiuzhaoActivity;
import com.braterex.sajiao.utils.SharePreUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The questions-and-answers feed and publishing a question.
 */
@RunWith(RobolectricTestRunner.class)
public class QaTest {

    /**
     * The offline flag is a system property that outlives a test. Resetting it here also covers
     * tests that stop on a failed assertion while offline.
     */
    @After
    public void online() {
        Host.offline(false);
    }

    /**
     * The feed is opened with the "isPerson" extra set, and the tests expect only the logged-in
     * user's posts in it. Idling 100 ms lets the first page load arrive.
     */
    private static XiuzhaoActivity myFeed() {
        XiuzhaoActivity feed = Robolectric.buildActivity(XiuzhaoActivity.class,
                new Intent().putExtra("isPerson", true)).setup().get();
        Host.idle(100);
        return feed;
    }

    /**
     * Every call re-measures and re-lays out the list, so holders match data and scroll changes
     * made since the last call. A position outside the 800px window has no holder, which is why a
     * scroll comes before reading item 11.
     */
    private static RecyclerView list(XiuzhaoActivity feed) {
        RecyclerView list = (RecyclerView) feed.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * Throws `NullPointerException` when the position is not currently laid out.
     */
    private static View item(XiuzhaoActivity feed, int position) {
        return list(feed).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Unlike `Host.visibleTexts`, this keeps empty texts and still walks the children of a hidden
     * `ViewGroup`; only a hidden `TextView`'s own text is dropped.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE && view instanceof android.widget.TextView) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Publishes from the feed's right button, picking the given number of photos first.
     */
    private static void publish(XiuzhaoActivity feed, String text, int photos) {
        // Opens the publish screen. `request` is then both the Intent the screen is built from and
        // the key its result is delivered back to the feed under.
        feed.findViewById(R.id.right_btn).performClick();
        Intent request = shadowOf(feed).getNextStartedActivity();
        PublishXiuzhaoActivity publish = Robolectric.buildActivity(PublishXiuzhaoActivity.class, request).setup().get();
        pickPhotos(publish, photos);
        send(publish, text);
        // Delivers the publish screen's result code and Intent to the feed. The 100 ms idle lets
        // the feed reload before the caller counts items.
        shadowOf(feed).receiveResult(request, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        Host.idle(100);
    }

    /**
     * Clicking the grid's last child opens the picker. The first `photos` rows of the first
     * `ListView` in the picker are selected, then the first child of that list's parent is clicked
     * to confirm. With `photos` at 0 nothing opens and the grid is returned untouched.
     */
    private static BGASortableNinePhotoLayout pickPhotos(PublishXiuzhaoActivity publish, int photos) {
        BGASortableNinePhotoLayout grid = (BGASortableNinePhotoLayout) publish.findViewById(R.id.snpl_moment_add_photos);
        if (photos > 0) {
            grid.getChildAt(grid.getChildCount() - 1).performClick();
            Intent pick = shadowOf(publish).getNextStartedActivity();
            BGAPhotoPickerActivity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, pick).setup().get();
            ListView images = findList(picker.getWindow().getDecorView());
            for (int i = 0; i < photos; i++) {
                images.performItemClick(null, i, 0);
            }
            ((ViewGroup) images.getParent()).getChildAt(0).performClick();
            // Returns `RESULT_OK` with the picker's result Intent under the picker's own request,
            // so the publish screen adds the chosen photos.
            shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        }
        return grid;
    }

    /**
     * Publishing must finish the screen once the save callback has run during the idle. Passing
     * empty text therefore fails the `isFinishing` assertion, since empty content is refused.
     */
    private static void send(PublishXiuzhaoActivity publish, String text) {
        ((EditText) publish.findViewById(R.id.et_add_content)).setText(text);
        publish.findViewById(R.id.right_btn).performClick();
        Host.idle(0);
        assertTrue(publish.isFinishing());
    }

    /**
     * Returns the first `ListView` in depth-first child order, or null when there is none. In that
     * case `pickPhotos` fails with a `NullPointerException`.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Puts three small files under external storage's DCIM folder so the picker has a.jpg, b.jpg
     * and c.jpg to list. Each file holds only its own name's bytes.
     */
    private static void writePhotos() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM");
        folder.mkdirs();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                out.write(name.getBytes());
            }
        }
    }

    @Test
    public void publishingRefusesEmptyTextAndSavesPhotosInOrderForThirtyPoints() throws Exception {
        writePhotos();
        SajiaoUser me = Host.loginNewUser("poster");
        XiuzhaoActivity feed = myFeed();
        feed.findViewById(R.id.right_btn).performClick();
        PublishXiuzhaoActivity publish = Robolectric.buildActivity(PublishXiuzhaoActivity.class,
                shadowOf(feed).getNextStartedActivity()).setup().get();
        // Sending before any text is typed must show the reminder toast instead of publishing.
        publish.findViewById(R.id.right_btn).performClick();
        assertEquals("别忘记填写内容哦~", ShadowToast.getTextOfLatestToast());

        BGASortableNinePhotoLayout grid = pickPhotos(publish, 3);
        assertEquals(3, grid.getChildCount());
        ((ViewGroup) grid.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(3, grid.getChildCount());
        ((ViewGroup) grid.getChildAt(1)).getChildAt(0).performClick();
        Intent previewRequest = shadowOf(publish).getNextStartedActivity();
        ActivityController<BGAPhotoPickerPreviewActivity> preview =
                Robolectric.buildActivity(BGAPhotoPickerPreviewActivity.class, previewRequest).setup();
        preview.get().onBackPressed();
        shadowOf(publish).receiveResult(previewRequest, shadowOf(preview.get()).getResultCode(),
                shadowOf(preview.get()).getResultIntent());
        send(publish, "这是哪个牌子？");
        // One publish from a fresh account must leave the stored points at 30.
        assertEquals(30, SharePreUtil.getCurrentJifeng(feed));
        // Queries posts whose user pointer is this user. The callback fills `saved` only when the
        // idle below runs it.
        BmobQuery<XiuzhaoInfo> query = new BmobQuery<>();
        query.addWhereEqualTo("user", me);
        final List<XiuzhaoInfo> saved = new ArrayList<>();
        query.findObjects(new FindListener<XiuzhaoInfo>() {
            @Override
            public void done(List<XiuzhaoInfo> list, BmobException e) {
                saved.addAll(list);
            }
        });
        Host.idle(0);
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).getImagePathOne().getUrl().endsWith("b.jpg"));
        assertTrue(saved.get(0).getImagePathTwo().getUrl().endsWith("c.jpg"));
        assertEquals(null, saved.get(0).getImagePathThree());
    }

    @Test
    public void myPostsShowNewestFirstTakeAnswersAndOneReportPerRun() throws Exception {
        writePhotos();
        Host.loginNewUser("asker");
        XiuzhaoActivity feed = myFeed();
        // A freshly signed-up user's feed starts empty.
        assertEquals(0, list(feed).getAdapter().getItemCount());
        publish(feed, "第一个问题", 2);
        publish(feed, "第二个问题", 0);
        // Two publishes give two items, newest at position 0. The older one, published with two
        // photos, shows two children in its photo layout.
        assertEquals(2, list(feed).getAdapter().getItemCount());
        assertTrue(texts(item(feed, 0)).contains("第二个问题"));
        assertTrue(texts(item(feed, 1)).contains("第一个问题"));
        assertEquals(2, ((ViewGroup) item(feed, 1).findViewById(R.id.npl_item_moment_photos)).getChildCount());

        // An empty answer keeps the dialog open with a prompt; `answer()` then cancels it.
        answer(feed, 1, "");
        assertTrue(Host.visibleTexts(feed).contains("请输入评论内容哦~~"));
        answer(feed, 1, "奥迪");
        answer(feed, 1, "大众");
        List<String> shown = texts(item(feed, 1));
        // Answers are numbered from 1 in the order sent.
        assertTrue(shown.contains("回答1:奥迪"));
        assertTrue(shown.contains("回答2:大众"));
        // While offline an answer must fail with a toast and must not appear as a third numbered
        // answer.
        Host.offline(true);
        answer(feed, 1, "宝马");
        assertEquals("评论失败了~~", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(item(feed, 1)).contains("回答3:宝马"));
        Host.offline(false);

        ((ViewGroup) item(feed, 1).findViewById(R.id.npl_item_moment_photos)).getChildAt(1).performClick();
        Intent preview = shadowOf(feed).getNextStartedActivity();
        assertEquals(BGAPhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());

        // Reporting the top post removes it from the list. A second report in the same run is
        // refused with a message, and the list keeps its one item.
        item(feed, 0).findViewById(R.id.jubao).performClick();
        Host.idle(0);
        assertEquals(1, list(feed).getAdapter().getItemCount());
        assertTrue(texts(item(feed, 0)).contains("第一个问题"));
        item(feed, 0).findViewById(R.id.jubao).performClick();
        assertEquals(1, list(feed).getAdapter().getItemCount());
        assertTrue(Host.visibleTexts(feed).contains("每次打开软件只有一次举报机会哦，请珍惜哦~~"));

        // A freshly built feed reloads from the backend: the reported post stays gone and the
        // earlier answers are still shown.
        XiuzhaoActivity reopened = myFeed();
        assertEquals(1, list(reopened).getAdapter().getItemCount());
        assertTrue(texts(item(reopened, 0)).contains("回答2:大众"));
    }

    /**
     * Opens the dialog tagged "ComentDialog" from the item's send button and checks its cancel
     * label each time. Non-empty text is sent and left to close; empty text is sent and then
     * cancelled, so the next call finds a fresh dialog.
     */
    private static void answer(XiuzhaoActivity feed, int position, String text) {
        item(feed, position).findViewById(R.id.send_comment).performClick();
        Host.idle(0);
        DialogFragment dialog = (DialogFragment) feed.getSupportFragmentManager().findFragmentByTag("ComentDialog");
        View view = dialog.getView();
        assertEquals("取消", ((android.widget.Button) view.findViewById(R.id.cancel)).getText().toString());
        ((EditText) view.findViewById(R.id.comment_et)).setText(text);
        view.findViewById(R.id.send).performClick();
        if (!text.isEmpty()) {
            Host.idle(0);
            return;
        }
        view.findViewById(R.id.cancel).performClick();
        Host.idle(0);
    }

    @Test
    public void theFeedPagesTenAtATimeWhenScrolledToTheEndAgainAfterAFailedPage() {
        SajiaoUser me = Host.loginNewUser("pager");
        // Saves twelve posts titled 问题0 to 问题11 for the new user before the feed opens, so the
        // first page sees them all.
        for (int i = 0; i < 12; i++) {
            XiuzhaoInfo post = new XiuzhaoInfo();
            post.setUser(me);
            post.setTitle("问题" + i);
            post.save(new SaveListener<String>() {
                @Override
                public void done(String id, BmobException e) {
                }
            });
        }
        XiuzhaoActivity feed = myFeed();
        // The first page holds ten posts, newest first, so 问题11 is at position 0.
        assertEquals(10, list(feed).getAdapter().getItemCount());
        assertTrue(texts(item(feed, 0)).contains("问题11"));
        Host.offline(true);
        // Scrolling by 100000 px clamps at the end of the list and triggers the next page, which
        // fails while offline.
        list(feed).scrollBy(0, 100000);
        Host.idle(100);
        assertEquals("加载失败了~~", ShadowToast.getTextOfLatestToast());
        Host.offline(false);
        // The list is moved up 200 px before scrolling down again, so reaching the end anew asks
        // for the page once more.
        list(feed).scrollBy(0, -200);
        list(feed).scrollBy(0, 100000);
        Host.idle(100);
        // All twelve load after reconnecting, with the oldest post, 问题0, at the last position.
        assertEquals(12, list(feed).getAdapter().getItemCount());
        list(feed).scrollToPosition(11);
        assertTrue(texts(item(feed, 11)).contains("问题0"));
    }
}
