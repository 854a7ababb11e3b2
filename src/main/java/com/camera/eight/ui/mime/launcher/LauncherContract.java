/*
 * Pairs the launcher's presenter, asked to start work once consent exists, with a view whose
 * toMain leads on to the main screen.
 */
package com.camera.eight.ui.mime.launcher;

import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.BaseView;

public interface LauncherContract {

    interface Presenter extends BasePresenter {

        void initWithPermissions();
    }

    interface View extends BaseView {
        void toMain();
    }
}
