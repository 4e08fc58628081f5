/*
 * Declares a view with no methods and a model that takes a map of string-keyed okhttp RequestBody
 * parts and emits a BaseJson reply.
 */
package com.zenrinex.whome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface UploadContract {

  interface View2 extends IView {

  }

  interface Model extends IModel {

    Observable<BaseJson> uploadFiles(Map<String, RequestBody> files);

  }
}
