/*
 * Declares the call that fills a QuestionAnswerFragment's injected fields.
 */
package com.zalrenix.android.ui.home.detail2;

public interface DetailInjector {

    void inject(QuestionAnswerFragment fragment);

}
