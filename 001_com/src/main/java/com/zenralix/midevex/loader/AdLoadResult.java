package com.zenralix.midevex.loader;

import android.app.Activity;
import android.content.ContextWrapper;
import android.util.Size;
import android.util.SparseArray;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.rtb.BiddingSupport;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ads.manager.MideVexManager;
import app.midevex.api.AdsLoadCallback;

/**
 * The state of one page load that the waterfall shares with the providers: its id, page, the
 * caller's listener, activity, preferred size and extras, the preload flag (ads are handed out as
 * fragments) and the bid supports stored per placement sequence.
 */
public class AdLoadResult<T extends MideVex> {
    public final MideVexManager manager;
    public final boolean applicationScope;
    public UUID uuid = UUID.randomUUID();
    public final int policyGroup;
    public final int policyVersion;
    public MideVexProto$AdsPage page;
    public AdsLoadCallback<T> callback;
    public Activity activity;
    public int prefWidth = -1;
    public int prefHeight = -2;
    public boolean preload;
    public final Map<String, Object> extras = new HashMap<>();
    public final SparseArray<BiddingSupport> supports = new SparseArray<>();

    public AdLoadResult(MideVexManager manager, boolean applicationScope) {
        this.manager = manager;
        this.applicationScope = applicationScope;
        this.policyGroup = manager.getPolicyGroup();
        this.policyVersion = manager.getVersion();
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getPageId() {
        return uuid.toString();
    }

    public int getPolicyGroup() {
        return policyGroup;
    }

    public int getPolicyVersion() {
        return policyVersion;
    }

    public boolean isApplicationScope() {
        return applicationScope;
    }

    public MideVexProto$AdsPage getPage() {
        return page;
    }

    public void setPage(MideVexProto$AdsPage page) {
        this.page = page;
    }

    public AdsLoadCallback<T> getCallback() {
        return callback;
    }

    public void setListener(AdsLoadCallback<T> callback) {
        this.callback = callback;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** The context ads of this page are made with: the application or the caller's activity. */
    public ContextWrapper getContext() {
        return applicationScope ? manager.getApplication() : activity;
    }

    public void setSize(int width, int height) {
        this.prefWidth = width;
        this.prefHeight = height;
    }

    public int getPrefWidth() {
        return prefWidth;
    }

    public int getPrefHeight() {
        return prefHeight;
    }

    /** Preferred size in pixels; -1 width is the screen width, a height of 0 or less is the ad's own. */
    public Size getSize() {
        return new Size(prefWidth, prefHeight);
    }

    public boolean isPreloadMode() {
        return preload;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    public Object getExtension(String key) {
        return extras.get(key);
    }

    public void putSupport(int sequence, BiddingSupport support) {
        supports.put(sequence, support);
    }

    public BiddingSupport peekSupport(int sequence) {
        return supports.get(sequence);
    }

    public BiddingSupport takeSupport(int sequence) {
        BiddingSupport support = supports.get(sequence);
        supports.remove(sequence);
        return support;
    }

    /** Takes over another load of the same page: its id, listener, activity, size and extras. */
    public void copyFrom(AdLoadResult<T> other) {
        this.uuid = other.uuid;
        this.page = other.page;
        this.callback = other.callback;
        this.activity = other.activity;
        this.prefWidth = other.prefWidth;
        this.prefHeight = other.prefHeight;
        this.extras.putAll(other.extras);
    }
}
