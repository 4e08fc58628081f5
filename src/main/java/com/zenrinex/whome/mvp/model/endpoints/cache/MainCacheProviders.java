/*
 * Declares RxCache providers for account and message-centre data, namely tokens, the user profile,
 * message lists, message categories, string replies and repair lists. These providers use the same
 * method-name matching, DynamicKey, EvictProvider and Reply pattern as the home providers.
 */
package com.zenrinex.whome.mvp.model.endpoints.cache;

import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.model.entity.RepairsListData;
import com.zenrinex.whome.mvp.model.entity.StringData;
import com.zenrinex.whome.mvp.model.entity.TokenInfo;
import com.zenrinex.whome.mvp.model.entity.UserInfo;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.Reply;

public interface MainCacheProviders {
    /**
     * The first argument, named tokenInfo in every method here, is the source Observable of that
     * method's own type.
     */
    Observable<Reply<TokenInfo>> getTokenInfo(Observable<TokenInfo> tokenInfo, DynamicKey dynamicKey, EvictProvider evictProvider);

    Observable<Reply<UserInfo>> getUserInfo(Observable<UserInfo> tokenInfo, DynamicKey dynamicKey, EvictProvider evictProvider);

    Observable<Reply<MessageListData>> getMessageList(Observable<MessageListData> tokenInfo, DynamicKey dynamicKey, EvictProvider evictProvider);

    Observable<Reply<MsgClassifyListData>> getMessageCategories(Observable<MsgClassifyListData> tokenInfo, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * A single provider serves every StringData reply, so callers tell those replies apart only
     * through the DynamicKey.
     */
    Observable<Reply<StringData>> getStringData(Observable<StringData> tokenInfo, DynamicKey dynamicKey, EvictProvider evictProvider);

    Observable<Reply<RepairsListData>> getRepairsList(Observable<RepairsListData> tokenInfo, DynamicKey dynamicKey, EvictProvider evictProvider);
}
