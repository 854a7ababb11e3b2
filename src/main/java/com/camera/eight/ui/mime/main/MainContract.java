/*
 * Declares the main screen's presenter and view contracts; neither adds anything to its base type.
 */
package com.camera.eight.ui.mime.main;

import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.BaseView;

public interface MainContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {
    }
}
