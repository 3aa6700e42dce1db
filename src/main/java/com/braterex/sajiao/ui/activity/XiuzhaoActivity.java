/*
 * Shows a scrolling feed of approved question posts fetched page by page from Bmob, each with a
 * title, author, avatar, up to six photos and up to five answers, and lets the user report,
 * answer, preview photos or open the publish screen. onCreate wires the list and loads the first
 * page, and a scroll listener requests later pages through initData. The initData callback builds
 * each post's photo list before the post is added to the shared infos list. Answering and
 * reporting update the server object and change the local list, undoing the local change if the
 * update fails.
 */
package com.braterex.sajiao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemLongClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.bumptech.glide.Glide;
import com.braterex.sajiao.R;
import com.braterex.sajiao.bean.SajiaoUser;
import com.braterex.sajiao.bean.XiuzhaoInfo;
import com.braterex.sajiao.imp.OnTextSaveListener;
import com.braterex.sajiao.ui.dialog.ComentDialog;
import com.braterex.sajiao.utils.CircleTransform;
import com.tapadoo.alerter.Alerter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own delegate for photo grid taps, list item taps and the publish button.
 */
public class XiuzhaoActivity extends BaseActivity implements
        BGANinePhotoLayout.Delegate, BGAOnRVItemClickListener, BGAOnRVItemLongClickListener,View.OnClickListener {
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PREVIEW = 1;
    /**
     * Request code for PublishXiuzhaoActivity; onActivityResult needs it together with RESULT_OK
     * before it pulls the newest post.
     */
    private static final int REQUEST_CODE_ADD_MOMENT = 1;
    private MomentAdapter adapter;
    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.right_btn)
    ImageButton rightBtn;
    /**
     * The photo grid tapped last; photoPreviewWrapper reads its data and clicked position, and
     * returns early while this is still null.
     */
    private BGANinePhotoLayout mCurrentClickNpl;
    private boolean isClick = false;
    /**
     * Reports made while this activity instance lives; once it reaches 1 the report button only
     * shows a notice.
     */
    private int jubaoCount = 0;
    /**
     * Gate for paging: it is cleared before a page request so repeated scroll events send no
     * duplicates, and set back to true when the page returns with data or with an error.
     */
    private boolean isLoadingMore = true;
    /**
     * Posts in display order; onRVItemClick reads it by position and the report callback searches
     * it for the row to remove.
     */
    private ArrayList<XiuzhaoInfo> infos = new ArrayList<>();
    private boolean isloading = false;
    private boolean isFinished = false;
    /**
     * When true, every query is limited to posts by the logged-in user.
     */
    private boolean isPerson = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("车标问问");
        back.setVisibility(View.GONE);
        rightBtn.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent!=null){
            // A missing extra defaults to false, which means the full feed.
            isPerson = intent.getBooleanExtra("isPerson",false);
        }
        // Every initData callback hides this, whatever the outcome.
        showLoading("加载中...");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MomentAdapter(recyclerView);
        adapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // The adapter gets the list before the first page arrives, so the feed starts empty.
        adapter.setData(infos);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                // Fires only while scrolling down (dy > 0) with the last item visible, e.g. 10
                // items loaded and position 9 on screen.
                if (lastVisibleItem >= totalItemCount - 1 && dy > 0) {
                    Log.d("XiuzhaoActivity", "loading more...." + isLoadingMore);
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        Log.d("XiuzhaoActivity", "loading more....");
                        // Skip equals the items already in the layout, so the second page is skip
                        // 10, limit 10.
                        initData(false, totalItemCount, 10);
                    }
                }
            }
        });
        // First page: the newest ten posts.
        initData(false, 0, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ADD_MOMENT) {
            // Fetches only the single newest post (skip 0, limit 1) and inserts it at the top
            // instead of reloading the list.
            initData(true, 0, 1);
        }
    }

    /**
     * isFirst chooses between inserting the first result at the top and appending the whole page;
     * skip and limit go straight into the query as offset and page size.
     */
    private void initData(final boolean isFirst, int skip, int limit) {
        BmobQuery<XiuzhaoInfo> query = new BmobQuery<>();
        query.setLimit(limit);
        query.setSkip(skip);
        // Loads the user pointer with each post so fillData can read nickname and avatar without
        // another request.
        query.include("user");
        if (isPerson){
            query.addWhereEqualTo("user", SajiaoUser.getCurrentUser(SajiaoUser.class));
        }
        // Only posts with isOk true come back; reporting sets it false, so reported posts drop out
        // of later queries.
        query.addWhereEqualTo("isOk", true);
        // Newest first, which keeps skip-based paging and the limit-1 refresh pointing at the
        // latest posts.
        query.order("-createdAt");
        query.findObjects(new FindListener<XiuzhaoInfo>() {
            @Override
            public void done(List<XiuzhaoInfo> list, BmobException e) {
                // An empty or null list with no error enters neither branch, so isLoadingMore
                // stays false and scrolling requests no further page.
                if (e == null && list!=null && list.size()>0) {
                    //加载完成后的操作
                    for (XiuzhaoInfo temp :list){
                        // Collects the six optional image fields in order and skips null ones;
                        // images one and three alone give a two-URL list for the photo grid and
                        // the item-tap preview.
                        ArrayList<String> photos = new ArrayList<String>();
                        if (temp.getImagePathOne()!=null){
                            photos.add(temp.getImagePathOne().getUrl());
                        }
                        if (temp.getImagePathTwo()!=null){
                            photos.add(temp.getImagePathTwo().getUrl());
                        }
                        if (temp.getImagePathThree()!=null){
                            photos.add(temp.getImagePathThree().getUrl());
                        }
                        if (temp.getImagePathFour()!=null){
                            photos.add(temp.getImagePathFour().getUrl());
                        }
                        if (temp.getImagePathFive()!=null){
                            photos.add(temp.getImagePathFive().getUrl());
                        }
                        if (temp.getImagePathSix()!=null){
                            photos.add(temp.getImagePathSix().getUrl());
                        }
                        temp.setPhotos(photos);
                    }
                    if (isFirst) {
                        //是最新数据，直接在第一项添加
                        adapter.addFirstItem(list.get(0));
                        // Brings the newly inserted post into view.
                        recyclerView.scrollToPosition(0);
                    } else {
                        //历史数据，加在后面 //判断是否有更多 isLoadingMore
                        isLoadingMore = true;
                        if (list!=null&&list.size()<10){
                            isFinished = false;
                            Log.d("XiuzhaoActivity","xiao yu 10");
                        }
                        // Appends the page to infos and hands the whole list back to the adapter.
                        infos.addAll(list);
                        adapter.setData(infos);
                    }
                } else if (e != null) {
                    // Reopens the paging gate so a later scroll can retry the failed page.
                    isLoadingMore = true;
                    toast("加载失败了~~");
                }
                hideLoading();
            }

        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.right_btn:
                Intent intent = new Intent(XiuzhaoActivity.this, PublishXiuzhaoActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ADD_MOMENT);
                break;
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Preview downloads are saved in this folder on external storage.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
        XiuzhaoInfo info = infos.get(position);
        ArrayList<String> photos = info.getPhotos();
        // One photo opens a single-image preview, several open a gallery at the first photo, and
        // none does nothing.
        if (photos!=null&&photos.size()==1){
            startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir,
                    photos.get(0)));
        }else if (photos!=null&&photos.size()>1){
            startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, photos,
                    0));
        }
    }

    @Override
    public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
        // Returning false leaves the long press unhandled.
        return false;
    }

    /**
     * Binds each post to R.layout.adapter_xiuzhao_item, looking up the row widgets by id on every
     * bind.
     */
    private class MomentAdapter extends BGARecyclerViewAdapter<XiuzhaoInfo> {

        public MomentAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.adapter_xiuzhao_item);
        }

        @Override
        public void removeItem(int position){
            super.removeItem(position);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, final int position, XiuzhaoInfo info) {
            //赋值
            BGANinePhotoLayout ninePhotoLayout = helper.getView(R.id.npl_item_moment_photos);
            TextView title = helper.getView(R.id.title);
            TextView nickname = helper.getView(R.id.nickname);
            TextView content = helper.getView(R.id.content);
            TextView createdTime = helper.getView(R.id.time);
            ImageView avatar = helper.getView(R.id.avatar);
            Button jubao = helper.getView(R.id.jubao);
            ImageView sendComment = helper.getView(R.id.send_comment);
            LinearLayout allCommentLL = helper.getView(R.id.all_comment);
            // allComment holds all answers joined by "@#"; the all_comment layout needs at least
            // five TextView children, since the getChildAt results are cast to TextView.
            if (TextUtils.isEmpty(info.getAllComment())){
                allCommentLL.setVisibility(View.GONE);
                Log.d("MomentAdapter","comment gone");
            }else {
                allCommentLL.setVisibility(View.VISIBLE);
                if (info.getAllComment().contains("@#")){
                    // "a@#b" splits into two answers: children 0 and 1 show them, children 2 to 4
                    // are hidden, and any answer past the fifth is not shown.
                    String[] temp = info.getAllComment().split("@#");
                    for (int i =0 ;i<5;i++){
                        if (i < temp.length){
                            TextView tv = (TextView) allCommentLL.getChildAt(i);
                            String cc = "回答" +(i+1)+ ":"+temp[i];
                            SpannableStringBuilder style = new SpannableStringBuilder(cc);
                            // The first four characters, "回答", one digit and the colon (e.g.
                            // "回答1:"), get other_title and the rest gets second_title; i stops at
                            // 4, so the digit never exceeds 5.
                            style.setSpan(new ForegroundColorSpan(content.getResources().getColor(R.color.other_title)),
                                    0,4,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            style.setSpan(new ForegroundColorSpan(content.getResources().getColor(R.color.second_title)),
                                    4,cc.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv.setText(style);
                            tv.setVisibility(View.VISIBLE);
                        }else{
                            allCommentLL.getChildAt(i).setVisibility(View.GONE);
                        }
                    }
                }else{
                    // With no separator the whole string is one answer in the first child, and the
                    // other four are hidden.
                    for (int i =0 ;i<5;i++){
                        if (i == 0){
                            TextView tv = (TextView) allCommentLL.getChildAt(i);
                            String cc = "回答" +(i+1)+ ":"+info.getAllComment();
                            SpannableStringBuilder style = new SpannableStringBuilder(cc);
                            style.setSpan(new ForegroundColorSpan(content.getResources().getColor(R.color.other_title)),
                                    0,4,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            style.setSpan(new ForegroundColorSpan(content.getResources().getColor(R.color.second_title)),
                                    4,cc.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv.setText(style);
                            tv.setVisibility(View.VISIBLE);
                        }else{
                            allCommentLL.getChildAt(i).setVisibility(View.GONE);
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(info.getTitle())){
                title.setVisibility(View.GONE);
            }else{
                title.setVisibility(View.VISIBLE);
                title.setText(info.getTitle());
            }
            // The content view is always hidden in this list.
            content.setVisibility(View.GONE);
            SajiaoUser user = info.getUser();
            if (user != null) {
                if (!TextUtils.isEmpty(user.getNickName())){
                    nickname.setText(user.getNickName());
                }else{
                    // Uses the username when the nickname is empty, and a guest label when the
                    // post has no user.
                    nickname.setText(user.getUsername());
                }
            }else {
                nickname.setText("游客");
            }
            createdTime.setText(info.getCreatedAt());
            // An author with an avatar URL gets that image; otherwise the post's youke URL is
            // loaded, with circle_bg shown while loading and on error.
            if (user != null
                    && user.getAvatarPath() != null &&!TextUtils.isEmpty(user.getAvatarPath().getUrl())) {
                Glide.with(XiuzhaoActivity.this).load(user.getAvatarPath().getUrl()).placeholder(R.drawable.circle_bg)
                        .error(R.drawable.circle_bg)
                        .transform(new CircleTransform(XiuzhaoActivity.this))
                        .into(avatar);
            } else {
                //取游客的头像
                Glide.with(XiuzhaoActivity.this).load(info.getYoukeUrl()).placeholder(R.drawable.circle_bg)
                        .error(R.drawable.circle_bg)
                        .transform(new CircleTransform(XiuzhaoActivity.this))
                        .into(avatar);
            }

            // 设置代理
            ninePhotoLayout.init(XiuzhaoActivity.this);
            // With the activity as delegate, photo taps reach onClickNinePhotoItem; onViewRecycled
            // removes it again.
            ninePhotoLayout.setDelegate(XiuzhaoActivity.this);
            ninePhotoLayout.setData(info.getPhotos());
            // The report listener reads its post back from this tag.
            jubao.setTag(info);
            jubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The counter goes up before the request is sent, so only the first tap
                    // reaches the server.
                    if (jubaoCount > 0) {
                        XiuzhaoActivity.this.topToast("提示","每次打开软件只有一次举报机会哦，请珍惜哦~~");
                    } else {

                        jubaoCount++;
                        XiuzhaoInfo info = (XiuzhaoInfo) view.getTag();
                        // Setting isOk false hides the post from later queries; the failure branch
                        // sets it back locally.
                        info.setOk(false);
                        info.update(new UpdateListener() {
                            @Override
                            public void done(BmobException e) {
                                if (e == null) {
                                    XiuzhaoActivity.this.topToast("举报成功","感谢您的举报，我们将尽快处理~");
                                    // Finds the row by searching infos for the post, since its
                                    // position may have changed since this row was bound.
                                    removeItem(infos.indexOf(info));
                                } else {
                                    info.setOk(true);
                                    XiuzhaoActivity.this.topToast("举报失败","网络不给力，请稍后再试~");
                                }
                            }
                        });
                    }

                }
            });
            sendComment.setTag(info);
            sendComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    XiuzhaoInfo info = (XiuzhaoInfo) view.getTag();
                    ComentDialog dialog = new ComentDialog();
                    dialog.setOnTextSaveListener(new OnTextSaveListener() {
                        @Override
                        public void onTextSave(String text) {
                            Log.d("MomentAdapter", "text:"+text);
                            // The dialog reports a cancel through the text "cancel_cancel". Empty
                            // text keeps the dialog open and shows a prompt.
                            if ("cancel_cancel".equals(text)) {
                                dialog.dismiss();
                            } else {
                                if ("".equals(text)) {//提问不能为空
                                    Alerter.create(XiuzhaoActivity.this)
                                            .setTitle("亲~~")
                                            .setBackgroundColor(R.color.colorPrimary)
                                            .setText("请输入评论内容哦~~")
                                            .show();
                                } else {
                                    dialog.dismiss();
                                    sendComment(info,text);
                                }
                            }
                        }
                    });
                    dialog.show(getSupportFragmentManager());
                    dialog.setCancelText("取消");
                }
            });
        }

        /**
         * Appends the answer locally with the "@#" separator and redraws at once, then saves. On
         * failure the old string is restored and the list redrawn. "a" plus "b" gives "a@#b", and
         * an empty old value gives just "b".
         */
        private void sendComment(XiuzhaoInfo tempinfo,String text) {
            String tempComment = tempinfo.getAllComment();
            tempinfo.setAllComment(!TextUtils.isEmpty(tempComment)?(tempComment+"@#"+text):text);
            notifyDataSetChanged();
            tempinfo.update(new UpdateListener() {
                @Override
                public void done(BmobException e) {
                    if (e == null) {
                        XiuzhaoActivity.this.toast("评论成功");
                    } else {
                        tempinfo.setAllComment(tempComment);
                        notifyDataSetChanged();
                        XiuzhaoActivity.this.toast("评论失败了~~");
                    }
                }
            });
        }

        @Override
        public void onViewRecycled(BGARecyclerViewHolder holder) {
            super.onViewRecycled(holder);
            // 当前条目回收时，解除九宫格的代理，避免复用错乱
            BGANinePhotoLayout ninePhotoLayout = holder.getViewHolderHelper().getView(R.id.npl_item_moment_photos);
            ninePhotoLayout.init(null);
            ninePhotoLayout.setDelegate(null);
        }
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Stores the tapped grid so photoPreviewWrapper can read its photos.
        mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper();
    }
    private void photoPreviewWrapper() {
        if (mCurrentClickNpl==null){
            return;
        }
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
        // Same rule as onRVItemClick, except that a gallery opens at the tapped photo rather than
        // the first.
        if (mCurrentClickNpl.getItemCount() == 1) {
            startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir,
                    mCurrentClickNpl.getCurrentClickItem()));
        } else if (mCurrentClickNpl.getItemCount() > 1) {
            startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, mCurrentClickNpl.getData(),
                    mCurrentClickNpl.getCurrentClickItemPosition()));
        }
    }

    @Override
    public boolean onLongClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // False leaves the long press unhandled.
        return false;
    }

    @Override
    public int getContentViewRes() {
        // Layout for this screen; it must contain back, title, recycler_view and right_btn for the
        // bound fields.
        return R.layout.activity_sajiao_pk;
    }

}
