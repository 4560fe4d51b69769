package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import svg.SvgRequestManager;

/**
 * What Glide's annotation processor generates for the app's Glide API: every RequestManager Glide
 * hands out is the app's SvgRequestManager (svg.GlideHelper relies on this).
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    @NonNull
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        return new SvgRequestManager(glide, lifecycle, treeNode, context);
    }
}
