/*
 * Renders one item of a Baidu content feed from an IBasicCPUData record. setItemData chooses the
 * image URLs and the two bottom texts by item type (ad, news, image or video). bindViews then
 * shows either one big picture or a row of three small ones, and hides any view whose data is
 * empty. Play counts and update times are turned into short display strings. For ad items with a
 * handler set, the view forwards clicks to the handler and reports an impression on each bind, so
 * the handler has to be set before setItemData.
 */
package com.zenralix.midevex.baidu2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenralix.midevex.R;
import com.zenralix.midevex.baidu.ItemInteractionListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.baidu.mobads.sdk.api.IBasicCPUData;

public class CpuItemView extends RelativeLayout {
    /**
     * Item kind from the record, compared case-insensitively against ad, news, image and video.
     */
    private String type;
    private String title;
    private String leftImageUrl;
    private String midImageUrl;
    private String rightImageUrl;
    private String firstText;
    private String secondText;
    private View rootView;
    private TextView titleView;
    private ImageView leftImage;
    private ImageView midImage;
    private ImageView rightImage;
    private ImageView bigPicImage;
    private ImageView videoPlayIcon;
    private TextView firstTextView;
    private TextView secondTextView;
    private ImageView dislikeIcon;
    private ItemInteractionListener interactionHandler;

    public CpuItemView(Context context) {
        this(context, null);
    }

    public CpuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CpuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private static void setTextAndVisibility(View view, CharSequence text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    /**
     * viewType 1 binds text, and 2 loads an image URL with Glide using the ALL disk cache strategy
     * and center crop. Null or empty data hides the view instead. A view with data is set back to
     * VISIBLE, because an earlier bind may have hidden it.
     */
    private void bindView(View view, String data, int viewType) {
        if (TextUtils.isEmpty(data)) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
            if (viewType == 1) {
                setTextAndVisibility(view, data);
            } else if (viewType == 2) {
                if (view instanceof ImageView) {
                    Glide.with(getContext())
                            .load(data)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .into((ImageView) view);
                }
            }
        }

    }

    //将type，url代入不同的item布局t模板
    private void bindViews() {
        boolean isAd = "ad".equalsIgnoreCase(type);
        boolean isVideo = "video".equalsIgnoreCase(type);

        bindView(titleView, title, 1);
        // Three thumbnails are shown only when both the middle and right URLs are present;
        // otherwise the left URL goes to the big picture and the three small slots are hidden. For
        // example, a record with only a large-image list leaves mid and right empty, which gives
        // the big-picture layout.
        if (TextUtils.isEmpty(midImageUrl) || TextUtils.isEmpty(rightImageUrl)) {
            bindView(bigPicImage, leftImageUrl, 2);
            leftImage.setVisibility(GONE);
            midImage.setVisibility(GONE);
            rightImage.setVisibility(GONE);
        } else {
            bindView(leftImage, leftImageUrl, 2);
            bindView(midImage, midImageUrl, 2);
            bindView(rightImage, rightImageUrl, 2);
            bigPicImage.setVisibility(GONE);
        }
        videoPlayIcon.setVisibility(isVideo ? VISIBLE : GONE);
        bindView(firstTextView, firstText, 1);
        bindView(secondTextView, secondText, 1);
    }

    //播放数，按万格式化
    private String formatPlayCount(int playCount) {
        // Counts below 10000 are printed as they are, and negatives print 0. Larger counts are
        // expressed in units of 10000 plus one digit for the thousands of the remainder. For
        // example, 123456 splits into 12 and 3456 and prints 12.3, while 120000 has no remainder
        // and prints 12.
        StringBuilder builder = new StringBuilder();
        builder.append("播放: ");
        if (playCount < 0) {
            builder.append(0);
        } else if (playCount < 10000) {
            builder.append(playCount);
        } else {
            int wan = playCount / 10000;
            int qian = playCount % 10000;
            builder.append(wan);
            if (qian > 0) {
                builder.append(".");
                builder.append(qian / 1000);
            }
            builder.append("万");
        }
        return builder.toString();
    }

    //将format后的时间字符串，转换相对时间。格式yyyy-MM-dd HH:mm，返回“？？前”
    private String formatRelativeTime(String relTime) {
        try {
            // Locale.US keeps the parsing independent of the device locale. Any parse error falls
            // to the catch, and the input is returned unchanged, as it also is for a time in the
            // future.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(relTime);
            if (date == null) return relTime;
            long time = date.getTime();
            long currentTime = System.currentTimeMillis();
            if (currentTime < time) return relTime;
            // Seconds since the update, bucketed into minutes, hours, days, 30-day months and
            // 365-day years with integer division. For example, 7200 s is under 86400 and gives 2
            // hours, and 90 days (7776000 s) gives 3 months.
            long duration = (currentTime - time) / 1000;
            if (duration < 60) { // 1min
                return "刚刚";
            } else if (duration < 3600) { // 1 hour
                return (int) (duration / 60) + "分钟前";
            } else if (duration < 86400) { // 1 day
                return (int) (duration / 3600) + "小时前";
            } else if (duration < 86400 * 30) { // 1 month
                return (int) (duration / 86400) + "天前";
            } else if (duration < 86400 * 365) { // 1 year
                return (int) (duration / (86400 * 30)) + "月前";
            } else {
                return (int) (duration / (86400 * 365)) + "年前";
            }
        } catch (Throwable e) {
            return relTime;
        }
    }

    //图片的url
    private void bindImageUrls(IBasicCPUData response) {
        List<String> imageList = response.getImageUrls();
        List<String> smallImageList = response.getSmallImageUrls();
        // Preference order: three small images when the small list holds at least three, else the
        // first large image alone, else the thumbnail. The empty mid and right URLs in the last
        // two cases lead bindViews to the big-picture layout.
        if (smallImageList != null && smallImageList.size() > 2) {
            leftImageUrl = smallImageList.get(0);
            midImageUrl = smallImageList.get(1);
            rightImageUrl = smallImageList.get(2);
        } else if (imageList != null && imageList.size() > 0) {
            leftImageUrl = imageList.get(0);
            midImageUrl = "";
            rightImageUrl = "";
        } else {
            leftImageUrl = response.getThumbUrl();
            midImageUrl = "";
            rightImageUrl = "";
        }
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the item layout is added as children of this view, and the
        // returned root is this view itself.
        rootView = inflater.inflate(R.layout.baidu_content_express_item, this, true);
        titleView = (TextView) rootView.findViewById(R.id.baidu_content_express_top_text_view);
        leftImage = (ImageView) rootView.findViewById(R.id.baidu_content_express_image_left);
        midImage = (ImageView) rootView.findViewById(R.id.baidu_content_express_image_mid);
        rightImage = (ImageView) rootView.findViewById(R.id.baidu_content_express_image_right);
        bigPicImage = (ImageView) rootView.findViewById(R.id.baidu_content_express_image_big_pic);
        videoPlayIcon = (ImageView) rootView.findViewById(R.id.baidu_content_express_video_play);
        firstTextView = (TextView) rootView.findViewById(R.id.baidu_content_express_bottom_first_text);
        secondTextView = (TextView) rootView.findViewById(R.id.baidu_content_express_bottom_second_text);
        dislikeIcon = (ImageView) rootView.findViewById(R.id.baidu_content_express_dislike_icon);
    }

    /** Ad items report their impression when bound and their clicks to this handler. */
    public void setInteractionHandler(ItemInteractionListener handler) {
        interactionHandler = handler;
    }

    public void setItemData(IBasicCPUData response) {
        if (response == null) {
            return;
        }
        // Fields are overwritten on each call, because the same view can be rebound to a new
        // record.
        type = response.getType();
        title = response.getTitle();
        bindImageUrls(response);

        //将字段赋值，等待绑定不同的item模板
        if ("ad".equalsIgnoreCase(type)) {
            firstText = response.getBrandName();
            if (TextUtils.isEmpty(firstText)) {
                // An ad without a brand name gets a fixed fallback label in place of it.
                firstText = "精选推荐";
            }
            secondText = "广告";
        } else if ("news".equalsIgnoreCase(type)) {
            firstText = response.getAuthor();
            secondText = formatRelativeTime(response.getUpdateTime());
        } else if ("image".equalsIgnoreCase(type)) {
            firstText = response.getAuthor();
            secondText = formatRelativeTime(response.getUpdateTime());
        } else if ("video".equalsIgnoreCase(type)) {
            firstText = response.getAuthor();
            secondText = formatPlayCount(response.getPlayCounts());
        }

        // For a type other than the four above, firstText and secondText still hold the previous
        // bind's values when bindViews runs.
        bindViews();
        boolean ad = "ad".equalsIgnoreCase(type) && interactionHandler != null;
        // Non-ad items, and views without a handler, get a null click listener, which clears any
        // listener left by an earlier ad bind.
        setOnClickListener(ad ? v -> interactionHandler.dispatchClick() : null);
        if (ad) {
            // Sent on every bind of an ad item, so rebinding the same ad reports the impression
            // again.
            interactionHandler.dispatchImpression();
        }
    }
}
