/*
 * Static Android UI helpers for the app's screens: converting between dp and pixels, showing and
 * hiding the soft keyboard, building modal dialogs from custom layouts, toggling an in-layout
 * loading overlay, loading images asynchronously through the shared Universal Image Loader
 * singleton, animating margins and translations, formatting byte counts and building map marker
 * views. The class keeps no state of its own; the only shared state it touches is the static flags
 * Common.isGetNetworkUnavailable and AppCallback.isErrorShowing. Dialog helpers do nothing unless
 * handed an Activity, and most also skip activities that are finishing. Alert-style dialogs
 * dismiss themselves before calling their listener, so a listener may open the next dialog at
 * once.
 */
package com.jalrolix.vtrackingv2.utils;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.method.KeyListener;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.vos.DialogItem;
import com.jalrolix.vtrackingv2.presenter.listeners.OnChosenDialogListener;
import com.jalrolix.vtrackingv2.presenter.listeners.OnConfirmationListener;
import com.jalrolix.vtrackingv2.presenter.listeners.OnVideoConfirmationListener;
import com.jalrolix.vtrackingv2.view.adapters.DialogAMTypeAdapter;
import com.jalrolix.vtrackingv2.view.adapters.DialogListChosenAdapter;
import com.jalrolix.vtrackingv2.view.adapters.DialogReportTypeAdapter;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public final class ViewUtil {

    /**
     * Divides by densityDpi / 160, the number of pixels per dp on the system display. For example,
     * at densityDpi 480 the divisor is 3, so 300 px gives 100 dp. The result is a float and is not
     * rounded.
     */
    public static float pxToDp(final float px) {
        return px / (Resources.getSystem().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * Multiplies by the system display density and rounds to the nearest pixel. For example, 10 dp
     * at density 2.625 is 26.25, which Math.round turns into 26. Like pxToDp, it reads
     * Resources.getSystem(), so it sees the system display metrics rather than any per-context
     * resources.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp*(Resources.getSystem().getDisplayMetrics().density));
    }


    /**
     * Hides the soft keyboard using the window token of the activity's decor view, so no focused
     * view is needed. A null activity is ignored and nothing happens.
     */
    public static void hideKeyboard(Activity mActivity) {
        if (mActivity != null) {
            View view = mActivity.getWindow().getDecorView();
            InputMethodManager customInputMethod = (InputMethodManager) mActivity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            customInputMethod.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Asks for the soft keyboard with SHOW_IMPLICIT for the given field. Unlike the three-argument
     * overload, it does not request focus or change the key listener, so the field should already
     * be focused and editable. A null activity is ignored.
     */
    public static void showKeyboard(Activity mActivity, EditText etEditText) {
        if (mActivity != null) {
            InputMethodManager customInputMethod = (InputMethodManager) mActivity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            customInputMethod.showSoftInput(etEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Makes the field editable again by restoring its key listener, then focuses it, then shows
     * the keyboard. This is the counterpart of hideKeyboard(EditText, Activity), which removes the
     * listener. The listener goes back before focus so the keyboard opens on a field that accepts
     * input. Neither argument is null-checked.
     */
    public static void showKeyboard(EditText etEditText, Activity mActivity,
            KeyListener keyListener) {

        etEditText.setKeyListener(keyListener);

        etEditText.requestFocus();

        InputMethodManager customInputMethod = (InputMethodManager) mActivity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        customInputMethod.showSoftInput(etEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hides the keyboard using the field's own window token and then sets its key listener to
     * null. With no listener the field stops taking typed input until showKeyboard(EditText,
     * Activity, KeyListener) gives one back.
     */
    public static void hideKeyboard(EditText etEditText, Activity mActivity) {

        InputMethodManager customInputMethod = (InputMethodManager) mActivity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        customInputMethod.hideSoftInputFromWindow(etEditText.getWindowToken(), 0);

        etEditText.setKeyListener(null);
    }

    // =================================================================================
    // Show Dialog
    // =================================================================================
    public static void showAlertDialog(Context mContext, String message) {
        // The one-button alert, built from dialog_alert. It cannot be cancelled by back press, so
        // the agree button is the only way to close it. This is the only method in the class that
        // clears AppCallback.isErrorShowing, which it does when the button is pressed so another
        // error alert can appear later. A context that is not an Activity, or an activity that is
        // finishing, shows nothing.
        if (mContext instanceof Activity) {
            Activity mActivity = (Activity) mContext;
            if (mActivity == null || mActivity.isFinishing()) return;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_alert, null);
            alertDialog.setView(dialogView);
            alertDialog.setCancelable(false);

            final AlertDialog alertDialogInstance = alertDialog.create();
            // A transparent window background lets the rounded or custom background inside
            // dialog_alert show, instead of the default dialog frame. This only works after
            // create(), because the builder has no window to change before then.
            alertDialogInstance.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextViewFont tvContent = dialogView.findViewById(R.id.dialog_alert_content);
            TextViewFont tvBtnAgree = dialogView.findViewById(R.id.dialog_alert_agree);

            tvContent.setText(message);
            tvBtnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is cleared before dismissing. Dismissing the dialog by any other
                    // path leaves the flag as it was.
                    AppCallback.isErrorShowing = false;
                    alertDialogInstance.dismiss();
                }
            });
            // The finishing check is repeated just before show(), because showing a dialog on an
            // activity that is going away fails with a window error.
            if (mActivity != null && !mActivity.isFinishing()) alertDialogInstance.show();
        }
    }

    /**
     * The same one-button alert as showAlertDialog, but pressing the button dismisses the dialog
     * and then calls listener.onConfirmClick(). It does not touch AppCallback.isErrorShowing. The
     * listener is not null-checked and is only called when the button is pressed.
     */
    public static void showAlertDialogWithAction(Context mContext, String message,
            final OnConfirmationListener listener) {
        if (mContext instanceof Activity) {
            Activity mActivity = (Activity) mContext;
            if (mActivity == null || mActivity.isFinishing()) return;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_alert, null);
            alertDialog.setView(dialogView);
            alertDialog.setCancelable(false);

            final AlertDialog alertDialogInstance = alertDialog.create();
            alertDialogInstance.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextViewFont tvContent = dialogView.findViewById(R.id.dialog_alert_content);
            TextViewFont tvBtnAgree = dialogView.findViewById(R.id.dialog_alert_agree);

            tvContent.setText(message);
            tvBtnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialogInstance.dismiss();
                    listener.onConfirmClick();
                }
            });
            if (mActivity != null && !mActivity.isFinishing()) alertDialogInstance.show();
        }
    }

    /**
     * The same as showAlertDialogWithAction, except that the button label is replaced with
     * R.string.agree before the message is set. This overrides whatever text the dialog_alert
     * layout gives the button.
     */
    public static void showAlertDialogWithMessageButtonAgree(Context mContext, String message,
            final OnConfirmationListener listener) {
        if (mContext instanceof Activity) {
            Activity mActivity = (Activity) mContext;
            if (mActivity == null || mActivity.isFinishing()) return;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_alert, null);
            alertDialog.setView(dialogView);
            alertDialog.setCancelable(false);

            final AlertDialog alertDialogInstance = alertDialog.create();
            alertDialogInstance.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextViewFont tvContent = dialogView.findViewById(R.id.dialog_alert_content);
            TextViewFont tvBtnAgree = dialogView.findViewById(R.id.dialog_alert_agree);

            tvBtnAgree.setText(R.string.agree);
            tvContent.setText(message);
            tvBtnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialogInstance.dismiss();
                    listener.onConfirmClick();
                }
            });
            if (mActivity != null && !mActivity.isFinishing()) alertDialogInstance.show();
        }
    }

    /**
     * A single-message confirmation that behaves the same as showAlertDialogWithAction:
     * dialog_alert, one button, dismiss and then onConfirmClick. The overloads below that take a
     * title add a cancel button.
     */
    public static void showAlertDialogConfirmation(Context mContext, String message,
            final OnConfirmationListener listener) {
        if (mContext instanceof Activity) {
            Activity mActivity = (Activity) mContext;
            if (mActivity == null || mActivity.isFinishing()) return;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_alert, null);
            alertDialog.setView(dialogView);
            alertDialog.setCancelable(false);

            final AlertDialog alertDialogInstance = alertDialog.create();
            alertDialogInstance.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextViewFont tvContent = dialogView.findViewById(R.id.dialog_alert_content);
            TextViewFont tvBtnAgree = dialogView.findViewById(R.id.dialog_alert_agree);

            tvContent.setText(message);
            tvBtnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialogInstance.dismiss();
                    listener.onConfirmClick();
                }
            });
            if (mActivity != null && !mActivity.isFinishing()) alertDialogInstance.show();
        }
    }

    /**
     * Shows a review prompt whose text comes from the HTML resource content_review, with the link
     * text from content_link made tappable so it opens that address through an ACTION_VIEW intent.
     * The link text must appear exactly in the rendered, trimmed review text, because its index is
     * used directly as the span start. Unlike the other alerts, this one keeps the layout's
     * default window background.
     */
    public static void showAlertDialogReview(final Activity context,
            final OnConfirmationListener listener) {
        if (context instanceof Activity) {
            Activity mActivity = (Activity) context;
            if (mActivity == null || mActivity.isFinishing()) return;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_alert_review, null);
            alertDialog.setView(dialogView);
            alertDialog.setCancelable(false);

            final AlertDialog alertDialogInstance = alertDialog.create();
            TextViewFont tvContent = dialogView.findViewById(R.id.dialog_alert_content);
            tvContent.setText(Html.fromHtml(context.getResources().getString(R.string.content_review)));

            final String url = context.getResources().getString(R.string.content_link);

            // Make the link text inside the content clickable
            int indexOfKeyWord = tvContent.getText().toString().trim().indexOf(url);
            // The HTML result is flattened to a plain trimmed string and wrapped in a new
            // Spannable. Any styling from fromHtml is dropped. The index above was found in the
            // same trimmed string, so the span offsets line up with this text.
            Spannable wordToSpan = Spannable.Factory.getInstance().newSpannable(tvContent.getText().toString().trim());
            wordToSpan.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    // Started from the activity passed in, so no new-task flag is needed. The
                    // dialog stays open while the browser or other handler is shown.
                    context.startActivity(i);
                }
            }, indexOfKeyWord, indexOfKeyWord + url.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvContent.setText(wordToSpan);
            // LinkMovementMethod is what sends taps on a ClickableSpan to its onClick. Without it,
            // the span would look like plain text and do nothing.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());

            TextViewFont tvBtnAgree = dialogView.findViewById(R.id.dialog_alert_agree);

            tvBtnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialogInstance.dismiss();
                    listener.onConfirmClick();
                }
            });
            if (mActivity != null && !mActivity.isFinishing()) alertDialogInstance.show();
        }
    }

    /**
     * Shows a message from view_notice with no buttons and closes it on its own after 2000 ms. The
     * Handler is created on the calling thread's Looper, so this must be called from a thread that
     * has one, normally the main thread.
     */
    public static void showNotice(Context mContext, String message) {
        if (mContext instanceof Activity) {
            Activity mActivity = (Activity) mContext;
            if (mActivity == null || mActivity.isFinishing()) return;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.view_notice, null);
            alertDialog.setView(dialogView);
            alertDialog.setCancelable(false);

            final AlertDialog alertDialogInstance = alertDialog.create();
            alertDialogInstance.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextViewFont tvContent = dialogView.findViewById(R.id.view_notice_content);

            tvContent.setText(message);

            if (mActivity != null && !mActivity.isFinishing()) {
                alertDialogInstance.show();
                final Handler dismissLoadingHandler = new Handler();
                final Runnable dismissRunnable = new Runnable() {
                    @Override
                    public void run() {
                        alertDialogInstance.dismiss();
                    }
                };
                // Example: if the notice is shown and the activity stays, the runnable fires 2000
                // ms later and dismisses it. If the decor view is detached sooner, for example
                // because the activity was destroyed, the listener below removes the pending
                // runnable so it never runs against a dialog that is already gone.
                dismissLoadingHandler.postDelayed(dismissRunnable, 2000);
                alertDialogInstance.getWindow().getDecorView().addOnAttachStateChangeListener(
                        new View.OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View v) {
                            }

                            @Override
                            public void onViewDetachedFromWindow(View v) {
                                dismissLoadingHandler.removeCallbacks(dismissRunnable);
                            }
                        });
            }
        }
    }

    /**
     * Example of the guard: two network failures in a row call this twice. The first sets the flag
     * and shows the dialog, and the second returns at once. After agree is pressed, or the
     * dialog's view is detached, a later failure can show the dialog again.
     */
    public static void showNetWorkAlertDialog(Context mContext) {
        // This shared flag keeps only one no-network dialog on screen at a time. It is set before
        // the dialog is built and cleared when the dialog's view leaves its window, whether by
        // the agree button or by the activity going away. The dialog cannot be cancelled.
        if (Common.isGetNetworkUnavailable) return;
        if (mContext instanceof Activity) {
            Activity mActivity = (Activity) mContext;
            if (mActivity == null || mActivity.isFinishing()) return;
            Common.isGetNetworkUnavailable = true;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_alert, null);
            alertDialog.setView(dialogView);
            alertDialog.setCancelable(false);

            final AlertDialog alertDialogInstance = alertDialog.create();
            alertDialogInstance.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextViewFont tvContent = dialogView.findViewById(R.id.dialog_alert_content);
            TextViewFont tvBtnAgree = dialogView.findViewById(R.id.dialog_alert_agree);

            // The message always comes from R.string.no_network, so this dialog takes no text from
            // the caller.
            tvContent.setText(mContext.getResources().getString(R.string.no_network));
            dialogView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    Common.isGetNetworkUnavailable = false;
                }
            });
            tvBtnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialogInstance.dismiss();
                    Common.isGetNetworkUnavailable = false;
                }
            });
            if (mActivity != null && !mActivity.isFinishing()) alertDialogInstance.show();
        }
    }

    /**
     * A two-button confirmation built from dialog_confirmation with a title and body. Agree
     * dismisses and then calls onConfirmClick. Cancel only dismisses, so the listener never hears
     * about a cancel. Callers that need to know about a cancel should use the
     * OnVideoConfirmationListener overload.
     */
    public static void showAlertDialogConfirmation(Context mContext, String title,
            String content, final OnConfirmationListener listener) {
        if (mContext instanceof Activity) {
            Activity mActivity = (Activity) mContext;
            if (mActivity == null || mActivity.isFinishing()) return;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_confirmation, null);
            alertDialog.setView(dialogView);
            alertDialog.setCancelable(false);

            final AlertDialog alertDialogInstance = alertDialog.create();
            alertDialogInstance.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextViewFont tvTitle = dialogView.findViewById(R.id.dialog_confirmation_title);
            TextViewFont tvContent = dialogView.findViewById(R.id.dialog_confirmation_content);
            TextViewFont tvBtnAgree = dialogView.findViewById(R.id.dialog_confirmation_agree);
            TextViewFont tvBtnCancel = dialogView.findViewById(R.id.dialog_confirmation_button_cancel);

            tvTitle.setText(title);
            tvContent.setText(content);
            tvBtnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialogInstance.dismiss();
                    listener.onConfirmClick();
                }
            });
            tvBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialogInstance.dismiss();
                }
            });
            if (mActivity != null && !mActivity.isFinishing()) alertDialogInstance.show();
        }
    }

    /**
     * Identical in behaviour to the title-and-content confirmation, but it takes the body as a
     * Spannable so that styled or clickable spans survive. It uses the separate
     * dialog_confirmation_v2 layout, which must contain the same four view ids.
     */
    public static void showAlertDialogConfirmation_v2(Context mContext, String title,
            Spannable content, final OnConfirmationListener listener) {
        if (mContext instanceof Activity) {
            Activity mActivity = (Activity) mContext;
            if (mActivity == null || mActivity.isFinishing()) return;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_confirmation_v2, null);
            alertDialog.setView(dialogView);
            alertDialog.setCancelable(false);

            final AlertDialog alertDialogInstance = alertDialog.create();
            alertDialogInstance.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextViewFont tvTitle = dialogView.findViewById(R.id.dialog_confirmation_title);
            TextViewFont tvContent = dialogView.findViewById(R.id.dialog_confirmation_content);
            TextViewFont tvBtnAgree = dialogView.findViewById(R.id.dialog_confirmation_agree);
            TextViewFont tvBtnCancel = dialogView.findViewById(R.id.dialog_confirmation_button_cancel);

            tvTitle.setText(title);
            tvContent.setText(content);
            tvBtnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialogInstance.dismiss();
                    listener.onConfirmClick();
                }
            });
            tvBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialogInstance.dismiss();
                }
            });
            if (mActivity != null && !mActivity.isFinishing()) alertDialogInstance.show();
        }
    }

    /**
     * The two-button confirmation for an OnVideoConfirmationListener. Both buttons dismiss first
     * and then report back: agree calls onConfirmClick and cancel calls onCancelClick. Back press
     * cannot cancel it, so exactly one of the two callbacks runs if the user closes it with a
     * button.
     */
    public static void showAlertDialogConfirmation(Context mContext, String title,
            String content, final OnVideoConfirmationListener listener) {
        if (mContext instanceof Activity) {
            Activity mActivity = (Activity) mContext;
            if (mActivity == null || mActivity.isFinishing()) return;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_confirmation, null);
            alertDialog.setView(dialogView);
            alertDialog.setCancelable(false);

            final AlertDialog alertDialogInstance = alertDialog.create();
            alertDialogInstance.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextViewFont tvTitle = dialogView.findViewById(R.id.dialog_confirmation_title);
            TextViewFont tvContent = dialogView.findViewById(R.id.dialog_confirmation_content);
            TextViewFont tvBtnAgree = dialogView.findViewById(R.id.dialog_confirmation_agree);
            TextViewFont tvBtnCancel = dialogView.findViewById(R.id.dialog_confirmation_button_cancel);

            tvTitle.setText(title);
            tvContent.setText(content);
            tvBtnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialogInstance.dismiss();
                    listener.onConfirmClick();
                }
            });
            tvBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialogInstance.dismiss();
                    listener.onCancelClick();
                }
            });
            if (mActivity != null && !mActivity.isFinishing()) alertDialogInstance.show();
        }
    }

    /**
     * Builds the same two-button dialog as the OnVideoConfirmationListener confirmation, but
     * returns the AlertDialog so the caller can dismiss or inspect it from code, for example when
     * a download ends. It returns null when the context is not an Activity or the activity is
     * finishing, so callers must null-check the result.
     */
    public static AlertDialog showAlertDialogDownloadVideo(Context mContext, String title,
            String content, final OnVideoConfirmationListener listener) {
        if (mContext instanceof Activity) {
            Activity mActivity = (Activity) mContext;
            if (mActivity == null || mActivity.isFinishing()) return null;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_confirmation, null);
            alertDialog.setView(dialogView);
            alertDialog.setCancelable(false);

            final AlertDialog alertDialogInstance = alertDialog.create();
            alertDialogInstance.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextViewFont tvTitle = dialogView.findViewById(R.id.dialog_confirmation_title);
            TextViewFont tvContent = dialogView.findViewById(R.id.dialog_confirmation_content);
            TextViewFont tvBtnAgree = dialogView.findViewById(R.id.dialog_confirmation_agree);
            TextViewFont tvBtnCancel = dialogView.findViewById(R.id.dialog_confirmation_button_cancel);

            tvTitle.setText(title);
            tvContent.setText(content);
            tvBtnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialogInstance.dismiss();
                    listener.onConfirmClick();
                }
            });
            tvBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialogInstance.dismiss();
                    listener.onCancelClick();
                }
            });
            if (mActivity != null && !mActivity.isFinishing()) alertDialogInstance.show();
            return alertDialogInstance;
        }
        return null;
    }

    /**
     * A two-button confirmation whose button labels come from the caller. Cancel and agree text
     * are set before the title and body. It keeps the layout's default window background and
     * reports onConfirmClick or onCancelClick after dismissing.
     */
    public static void showAlertDialogConfirmationAgainVideo(Context mContext, String title,
            String content, String textCancel, String textAgree,
            final OnVideoConfirmationListener listener) {
        if (mContext instanceof Activity) {
            Activity mActivity = (Activity) mContext;
            if (mActivity == null || mActivity.isFinishing()) return;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_confirmation, null);
            alertDialog.setView(dialogView);
            alertDialog.setCancelable(false);

            final AlertDialog alertDialogInstance = alertDialog.create();

            TextViewFont tvTitle = dialogView.findViewById(R.id.dialog_confirmation_title);
            TextViewFont tvContent = dialogView.findViewById(R.id.dialog_confirmation_content);
            TextViewFont tvBtnAgree = dialogView.findViewById(R.id.dialog_confirmation_agree);
            TextViewFont tvBtnCancel = dialogView.findViewById(R.id.dialog_confirmation_button_cancel);
            tvBtnCancel.setText(textCancel);
            tvBtnAgree.setText(textAgree);
            tvTitle.setText(title);
            tvContent.setText(content);
            tvBtnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialogInstance.dismiss();
                    listener.onConfirmClick();
                }
            });
            tvBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialogInstance.dismiss();
                    listener.onCancelClick();
                }
            });
            if (mActivity != null && !mActivity.isFinishing()) alertDialogInstance.show();
        }
    }

    // =================================================================================
    // View Loading
    // =================================================================================
    public static void showProgressLoading(Context mContext, Boolean show) {
        // Shows or hides the loading overlay, found by the ids view_loading and loading_spinner in
        // the activity's current content view. The context is cast to Activity without a check, so
        // it must be one, and show is unboxed, so it must not be null. If either view is missing
        // from the layout, the call does nothing.
        if (mContext == null) return;
        Activity mActivity = (Activity) mContext;
        LinearLayout loadingLayout = mActivity.findViewById(R.id.view_loading);
        DotProgressBar loadingSpinner = mActivity.findViewById(R.id.loading_spinner);
        if (loadingSpinner == null) return;
        // The spinner is reset on every call, to accent colours at both ends, a 100 animation time
        // and 3 dots, before the overlay check. So a layout that has a spinner but no overlay
        // still gets the spinner restyled, while its visibility is left alone.
        loadingSpinner.changeStartColor(mContext.getResources().getColor(R.color.colorAccentv1));
        loadingSpinner.changeEndColor(mContext.getResources().getColor(R.color.colorAccentv1));
        loadingSpinner.changeAnimationTime(100);
        loadingSpinner.changeDotAmount(3);
        if (loadingLayout == null) return;
        // The overlay and spinner are always switched together, so a later call with the opposite
        // flag undoes this one. Repeated calls with the same flag do no harm.
        if (show) {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingSpinner.setVisibility(View.VISIBLE);
        } else {
            loadingLayout.setVisibility(View.GONE);
            loadingSpinner.setVisibility(View.GONE);
        }
    }

    /**
     * The fragment version looks up the overlay in the fragment's own view, so a layout per
     * fragment can have its own overlay. It returns early when the fragment is not added or has no
     * view yet, as before onCreateView or after onDestroyView. Colours are read through
     * getActivity(), which the isAdded check keeps non-null.
     */
    public static void showProgressLoading(Fragment mFragment, Boolean show) {
        if (!mFragment.isAdded() || mFragment.getView() == null) return;
        LinearLayout loadingLayout = mFragment.getView().findViewById(R.id.view_loading);
        DotProgressBar loadingSpinner = mFragment.getView().findViewById(R.id.loading_spinner);
        if (loadingSpinner == null) return;
        loadingSpinner.changeStartColor(mFragment.getActivity().getResources().getColor(R.color.colorAccentv1));
        loadingSpinner.changeEndColor(mFragment.getActivity().getResources().getColor(R.color.colorAccentv1));
        loadingSpinner.changeAnimationTime(100);
        loadingSpinner.changeDotAmount(3);
        if (loadingLayout == null) return;
        if (show) {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingSpinner.setVisibility(View.VISIBLE);
        } else {
            loadingLayout.setVisibility(View.GONE);
            loadingSpinner.setVisibility(View.GONE);
        }
    }

    /**
     * The same overlay toggle for a framework android.app.DialogFragment, not the androidx one. It
     * searches only the dialog's view, and returns early when the dialog is not added or its view
     * has not been created.
     */
    public static void showProgressLoading(DialogFragment mDialog, Boolean show) {
        if (!mDialog.isAdded() || mDialog.getView() == null) return;
        LinearLayout loadingLayout = mDialog.getView().findViewById(R.id.view_loading);
        DotProgressBar loadingSpinner = mDialog.getView().findViewById(R.id.loading_spinner);
        if (loadingSpinner == null) return;
        loadingSpinner.changeStartColor(mDialog.getActivity().getResources().getColor(R.color.colorAccentv1));
        loadingSpinner.changeEndColor(mDialog.getActivity().getResources().getColor(R.color.colorAccentv1));
        loadingSpinner.changeAnimationTime(100);
        loadingSpinner.changeDotAmount(3);
        if (loadingLayout == null) return;
        if (show) {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingSpinner.setVisibility(View.VISIBLE);
        } else {
            loadingLayout.setVisibility(View.GONE);
            loadingSpinner.setVisibility(View.GONE);
        }
    }

    // =================================================================================
    // Load image in background async
    // =================================================================================
    public static void loadImageIntoImageView(final Context mContext, String url,
            final ImageView imageView, final AVLoadingIndicatorView avi) {
        // Initialises the shared ImageLoader singleton with the default configuration before each
        // load. Because of that, this overload works even when nothing else has set up the loader,
        // and the other overloads depend on some earlier init. loadImage hands the bitmap to the
        // callbacks instead of binding it to a view, which is why onLoadingComplete sets it on the
        // ImageView itself.
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
        imageLoader.loadImage(url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                super.onLoadingStarted(imageUri, view);
                // The optional progress indicator is visible only while a load is in flight.
                // Complete, failed and cancelled each hide it again. On failure or cancel the
                // ImageView keeps whatever image it had before.
                if (avi != null) avi.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                imageView.setImageBitmap(loadedImage);
                if (avi != null) avi.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                if (avi != null) avi.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                super.onLoadingCancelled(imageUri, view);
                if (avi != null) avi.setVisibility(View.GONE);
            }
        });
    }

    // =================================================================================
    // Show Dialog
    // =================================================================================
    public static void showDialogChosenItems(final Context mContext, String title,
            ArrayList<DialogItem> dialogItems, int selectedId,
            final OnChosenDialogListener listener) {
        // Shows a scrollable list of DialogItem entries with selectedId marked by
        // DialogListChosenAdapter. Tapping an item reports its id and value to the listener and
        // then closes the list. Touching outside closes it without a callback. It does not return
        // early for a finishing activity; it only skips show().
        if (mContext instanceof Activity) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_items_type, null);
            alertDialog.setView(dialogView);
            alertDialog.setCancelable(false);

            final AlertDialog dialog = alertDialog.create();
            dialog.setCanceledOnTouchOutside(true);

            LinearLayoutManager mLinearLayoutMgr = new LinearLayoutManager(mContext);
            RecyclerView mRecyclerview =
                    dialogView.findViewById(R.id.dialog_list_choosen_recyclerview);
            mRecyclerview.setLayoutManager(mLinearLayoutMgr);
            DialogListChosenAdapter listChosenAdapter =
                    new DialogListChosenAdapter(mContext, dialogItems, selectedId);
            mRecyclerview.setAdapter(listChosenAdapter);
            TextViewFont tvTitle = dialogView.findViewById(R.id.dialog_list_choosen_text);
            tvTitle.setText(title);

            listChosenAdapter.setmListener(new DialogListChosenAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int id, String value) {
                    listener.onItemChosen(id, value);
                    dialog.dismiss();
                }
            });

            // The cast is sound because the instanceof check above already passed. A finishing
            // activity means the dialog is built but never shown.
            if (!((Activity) mContext).isFinishing()) dialog.show();
        }
    }

    /**
     * A list dialog built from dialog_province and filled by DialogAMTypeAdapter, with a close
     * button labelled R.string.close. Picking an item reports it and closes the dialog. Close or
     * an outside touch dismisses it without calling the listener.
     */
    public static void showDialogReportTypes(final Context mContext, String title,
            ArrayList<DialogItem> dialogItems, int selectedId,
            final OnChosenDialogListener listener) {
        if (mContext instanceof Activity) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_province, null);
            alertDialog.setView(dialogView);
            alertDialog.setCancelable(false);

            final AlertDialog dialog = alertDialog.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);

            LinearLayoutManager mLinearLayoutMgr = new LinearLayoutManager(mContext);
            RecyclerView mRecyclerview =
                    dialogView.findViewById(R.id.dialog_report_choosen_recyclerview);
            mRecyclerview.setLayoutManager(mLinearLayoutMgr);
            DialogAMTypeAdapter listChosenAdapter =
                    new DialogAMTypeAdapter(mContext, dialogItems, selectedId);
            mRecyclerview.setAdapter(listChosenAdapter);
            TextViewFont tvTitle = dialogView.findViewById(R.id.dialog_report_choosen_text);
            TextViewFont tvBtnClose = dialogView.findViewById(R.id.dialog_report_type_button_close);
            tvTitle.setText(title);
            tvBtnClose.setText(R.string.close);

            tvBtnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            listChosenAdapter.setmListener(new DialogAMTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int id, String value) {
                    listener.onItemChosen(id, value);
                    dialog.dismiss();
                }
            });

            if (!((Activity) mContext).isFinishing()) dialog.show();
        }
    }

    /**
     * A choose-then-confirm list: tapping items only records the most recent choice, and the
     * continue button reports it. The three single-element arrays act as mutable cells, because
     * anonymous listeners can only capture effectively final locals. For example, tapping item 5
     * and then item 8 and pressing continue calls onItemChosen(8, its value) once. Pressing
     * continue without tapping an item, or touching outside, reports nothing.
     */
    public static void showDialogSearchTypes(final Context mContext, String title,
            ArrayList<DialogItem> dialogItems, int selectedId,
            final OnChosenDialogListener listener) {
        final int[] modelId = new int[1];
        final String[] modelName = new String[1];
        final boolean[] isChecked = { false };
        if (mContext instanceof Activity) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_car_search_chosen_type, null);
            alertDialog.setView(dialogView);
            alertDialog.setCancelable(false);

            final AlertDialog dialog = alertDialog.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);

            LinearLayoutManager mLinearLayoutMgr = new LinearLayoutManager(mContext);
            RecyclerView mRecyclerview =
                    dialogView.findViewById(R.id.dialog_report_choosen_recyclerview);
            mRecyclerview.setLayoutManager(mLinearLayoutMgr);
            DialogReportTypeAdapter listChosenAdapter =
                    new DialogReportTypeAdapter(mContext, dialogItems, selectedId, 0);
            mRecyclerview.setAdapter(listChosenAdapter);
            TextViewFont tvTitle = dialogView.findViewById(R.id.dialog_report_choosen_text);
            TextViewFont tvBtnClose = dialogView.findViewById(R.id.dialog_report_type_button_close);
            ImageView imgClose = dialogView.findViewById(R.id.btn_close_dialog);
            tvTitle.setText(title);
            // The image close button in this layout is hidden, leaving the text button relabelled
            // R.string.continue_v1 as the visible way to confirm. An outside touch still
            // dismisses.
            imgClose.setVisibility(View.GONE);
            tvBtnClose.setText(R.string.continue_v1);

            tvBtnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isChecked is the only sign that a choice was made. A preselected selectedId
                    // alone does not count, so the listener is called only after at least one tap
                    // during this dialog.
                    if (isChecked[0]) {
                        listener.onItemChosen(modelId[0], modelName[0]);
                    }
                    dialog.dismiss();
                }
            });

            listChosenAdapter.setmListener(new DialogReportTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int id, String value) {
                    modelId[0] = id;
                    modelName[0] = value;
                    isChecked[0] = true;
                }
            });

            if (!((Activity) mContext).isFinishing()) dialog.show();
        }
    }

    /**
     * Same flow as showDialogReportTypes, using dialog_province and DialogAMTypeAdapter, where
     * choosing an item reports it and closes. It keeps whatever button text the layout defines,
     * and it states a vertical, non-reversed layout manager, which matches what the one-argument
     * LinearLayoutManager constructor gives.
     */
    public static void showDialogCheckedCorner(final Context mContext, String title,
            ArrayList<DialogItem> dialogItems, int selectedId,
            final OnChosenDialogListener listener) {
        if (mContext instanceof Activity) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_province, null);
            alertDialog.setView(dialogView);
            alertDialog.setCancelable(false);

            final AlertDialog dialog = alertDialog.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);

            LinearLayoutManager mLinearLayoutMgr =
                    new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            RecyclerView mRecyclerview =
                    dialogView.findViewById(R.id.dialog_report_choosen_recyclerview);
            mRecyclerview.setLayoutManager(mLinearLayoutMgr);
            DialogAMTypeAdapter listChosenAdapter =
                    new DialogAMTypeAdapter(mContext, dialogItems, selectedId);
            mRecyclerview.setAdapter(listChosenAdapter);
            TextViewFont tvTitle = dialogView.findViewById(R.id.dialog_report_choosen_text);
            TextViewFont tvBtnClose = dialogView.findViewById(R.id.dialog_report_type_button_close);
            tvTitle.setText(title);

            tvBtnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            listChosenAdapter.setmListener(new DialogAMTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int id, String value) {
                    listener.onItemChosen(id, value);
                    dialog.dismiss();
                }
            });

            if (!((Activity) mContext).isFinishing()) dialog.show();
        }
    }

    //====================================================================
    // Load captcha image
    //====================================================================
    public static void loadCaptcha(Context context, String url, final ImageView imageView) {
        // Like the four-argument loadImageIntoImageView, it initialises the ImageLoader singleton
        // first and then loads the URL into the view on success. A failed or cancelled load leaves
        // the view's previous image in place, because those overrides only call the superclass.
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        imageLoader.loadImage(url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                super.onLoadingStarted(imageUri, view);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                imageView.setImageBitmap(loadedImage);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                super.onLoadingCancelled(imageUri, view);
            }
        });
    }

    // =================================================================================
    // Set Height for view (height given in dp)
    // =================================================================================
    public static void setHeight(Context context, int height, View view) {
        // Converts the dp height with the context's density, adding 0.5 before truncating to round
        // to the nearest pixel. For example, 41 dp at density 1.5 is 61.5, plus 0.5 is 62.0, so 62
        // px. The cast requires the view's parent to be a LinearLayout. A view that has not yet
        // been laid out into a parent has no params to change.
        final float scale = context.getResources().getDisplayMetrics().density;
        int pixels = (int) (height * scale + 0.5f);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.height = pixels;
        view.setLayoutParams(params);
    }

    //==================================================================
    // Animation of Change Margins of View
    //==================================================================
    public static void animationChangeMargins(final View mView, final Context mContext,
            final int leftpx, final int toppx, final int rightpx, final int bottompx) {
        // Animates the view's four margins from zero up to their targets over 150 ms. The
        // arguments are treated as dp, because each is multiplied by density. For example, toppx
        // 16 at density 3 halfway through, at interpolatedTime 0.5, gives a 24 px top margin, and
        // 48 px at the end. The animation always starts from zero, whatever the margins were
        // before. The view's params must be FrameLayout.LayoutParams.
        Animation legAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation transformation) {
                FrameLayout.LayoutParams layoutParams =
                        (FrameLayout.LayoutParams) mView.getLayoutParams();
                float density = mContext.getResources().getDisplayMetrics().density;
                layoutParams.leftMargin = (int) (leftpx * density * interpolatedTime);
                layoutParams.topMargin = (int) (toppx * density * interpolatedTime);
                layoutParams.rightMargin = (int) (rightpx * density * interpolatedTime);
                layoutParams.bottomMargin = (int) (bottompx * density * interpolatedTime);
                // Setting the layout params on each frame triggers a new layout pass, which is
                // what moves the view. A plain transformation would only change how the view is
                // drawn.
                mView.setLayoutParams(layoutParams);
            }
        };
        legAnimation.setDuration(150);
        mView.startAnimation(legAnimation);
    }

    // =================================================================================
    // Load image in background async
    // =================================================================================
    public static void loadImageIntoImageView(final Context mContext, String url,
            final ImageView imageView) {
        // Loads without calling init and with no display options. The ImageLoader singleton must
        // already be initialised, for example by the four-argument overload or loadCaptcha,
        // because an uninitialised loader throws. A failed or cancelled load puts the ic_error
        // drawable into the view instead of leaving the old image.
        ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                super.onLoadingStarted(imageUri, view);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                imageView.setImageBitmap(loadedImage);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_error));
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                super.onLoadingCancelled(imageUri, view);
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_error));
            }
        });
    }

    /**
     * Loads with explicit options. The ic_no_images placeholder is used for an empty URI and
     * ic_error on failure. Images are cached on disk and scaled exactly to the target size,
     * decoded as RGB_565 (2 bytes per pixel instead of 4), rotated by EXIF data, and faded in over
     * 300 ms. The callbacks still set the bitmap themselves, and they put ic_error into the view
     * on failure or cancel.
     */
    public static void loadImageIntoImageViewCamera(final Context mContext, String url,
            final ImageView imageView) {
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(
                R.drawable.ic_no_images)          // resource or drawable
                .showImageOnFail(R.drawable.ic_error)     // resource or drawable
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
        ImageLoader.getInstance().loadImage(url, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                super.onLoadingStarted(imageUri, view);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                imageView.setImageBitmap(loadedImage);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_error));
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                super.onLoadingCancelled(imageUri, view);
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_error));
            }
        });
    }

    /**
     * Uses the same options as the camera loader, but also covers the screen with the activity
     * loading overlay while the image loads. It hides the overlay again on complete, failure and
     * cancel. The context must be an Activity, because showProgressLoading(Context, Boolean) casts
     * it.
     */
    public static void loadImageIntoImageViewWithLoading(final Context mContext, String url,
            final ImageView imageView) {
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(
                R.drawable.ic_no_images)          // resource or drawable
                .showImageOnFail(R.drawable.ic_error)     // resource or drawable
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
        showProgressLoading(mContext, true);
        ImageLoader.getInstance().loadImage(url, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                super.onLoadingStarted(imageUri, view);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                imageView.setImageBitmap(loadedImage);
                showProgressLoading(mContext, false);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_error));
                showProgressLoading(mContext, false);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                super.onLoadingCancelled(imageUri, view);
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_error));
                showProgressLoading(mContext, false);
            }
        });
    }

    // =================================================================================
    // Animation
    // =================================================================================
    public static void slideToRight(View view, int duration, int fromx, int tox, int fromy, int toy) {
        // Hides the view at once by setting it GONE. It starts no animation.
        view.setVisibility(View.GONE);
    }

    public static void slideToLeft(View view, int duration, int fromx, int tox, int fromy, int toy) {
        // Shows the view at once by setting it VISIBLE. It starts no animation.
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Runs a TranslateAnimation and sets the final visibility right away, not when the animation
     * ends. When isPixel is false the offsets are taken as dp and multiplied by the system
     * density, with the fraction dropped. For example, 100 dp at density 2.625 becomes 262 px.
     * With fillAfter the view stays drawn at its end offset, but its layout position does not
     * move.
     */
    public static void slideViewByPixel(View view, int duration, int fromx, int tox, int fromy, int toy, boolean isPixel, boolean isVisible) {
        TranslateAnimation slide;
        if (isPixel) {
            slide = new TranslateAnimation(fromx, tox, fromy, toy);
        } else {
            fromx = (int) (fromx * Resources.getSystem().getDisplayMetrics().density);
            tox = (int) (tox * Resources.getSystem().getDisplayMetrics().density);
            fromy = (int) (fromy * Resources.getSystem().getDisplayMetrics().density);
            toy = (int) (toy * Resources.getSystem().getDisplayMetrics().density);
            slide = new TranslateAnimation(fromx, tox, fromy, toy);
        }
        slide.setDuration(duration);
        slide.setFillAfter(true);
        view.startAnimation(slide);
        if (isVisible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Divides by 1024 step by step until the value drops below 1. It then multiplies back by 1024
     * to print the value in the unit just before that step, with two decimals. For example, 500
     * gives "500Byte", 1536 gives "1.50K", exactly 1024 gives "1.00K", and zero or a negative size
     * gives "0K". Anything of 1024 T or more stays in T. String.format uses the default locale, so
     * the decimal mark can be a comma.
     */
    public static String formatFileSize(long fileSize) {
        if (fileSize > 0) {
            double result = fileSize / 1024.0;
            if (result < 1.0 && result > 0.0) {
                return fileSize + "Byte";
            } else if ((result = result / 1024.0) < 1.0) {
                return String.format("%.2f", result * 1024.0) + "K";
            } else if ((result = result / 1024.0) < 1.0) {
                return String.format("%.2f", result * 1024.0) + "M";
            } else if ((result = result / 1024.0) < 1.0) {
                return String.format("%.2f", result * 1024.0) + "G";
            } else {
                return String.format("%.2f", result * 1024.0) + "T";
            }
        } else {
            return "0K";
        }
    }

    /**
     * Maps a vehicle type code string to a mipmap icon id. Codes that share an icon fall through
     * to the same branch, and any code not listed, including the listed car codes, gets ic_car.
     * The argument must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public static int getIconCar(String carType) {
        int iconCar;
        switch (carType) {
            case "102":
            case "104":
                iconCar = R.mipmap.ic_truck;
                break;
            case "103":
            case "114":
                iconCar = R.mipmap.ic_bus;
                break;
            case "106":
                iconCar = R.mipmap.motor_parking_0;
                break;
            case "107":
            case "108":
                iconCar = R.mipmap.ic_ship;
                break;
            case "1111":
                iconCar = R.mipmap.boat_parking_0;
                break;
            case "40":
            case "41":
            case "100":
            default:
                iconCar = R.mipmap.ic_car;
                break;
        }
        return iconCar;
    }

    /**
     * Inflates custom_marker_layout with no parent, so its root layout params are not applied. It
     * puts the oval background behind the icon chosen by getIconCar. The returned view is not
     * attached anywhere, and the caller decides how to measure or render it.
     */
    public static View viewMarker(Context context, String carType) {
        View markerView = LayoutInflater.from(context).inflate(R.layout.custom_marker_layout, null);
        ImageView imgBg = markerView.findViewById(R.id.imgBg);
        ImageView imgIcon = markerView.findViewById(R.id.imgIcon);
        imgBg.setBackgroundResource(R.mipmap.ic_vehicle_oval);
        imgIcon.setBackgroundResource(getIconCar(carType));
        return markerView;
    }
}
