/*
 * Declares the callback through which a page number and the message entries loaded for that page
 * reach a listener.
 */
package com.zenrinex.whome.mvp.ui.fragment;

import com.zenrinex.whome.mvp.model.entity.MessageListData;

import java.util.List;

public interface MessageListCallback {
    void onMessagesLoaded(int page, List<MessageListData.MessageData> list);
}
