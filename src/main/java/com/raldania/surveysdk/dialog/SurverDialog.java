/*
 * Reads the form sections and survey ids from its arguments in onCreate, builds a padded frame
 * holding one RecyclerView in onCreateView, then hands the shared answer collector and the first
 * section to ChatbotSurveyAdapter in onViewCreated. A data observer on the adapter is the only
 * trigger for sending: a change that leaves just the completion row starts sendAnswers. That
 * method posts the collected answers as a SOAP envelope to the endpoint held in UtilsSurvey
 * statics, behind a progress dialog. An accepted reply notifies the listener and dismisses this
 * dialog; any other outcome shows a toast and closes every survey window through
 * ConfirmSurveyDialog.dimissAllDialog.
 */
package com.raldania.surveysdk.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldania.surveysdk.Utils.UtilsChatbotSurvey;
import com.raldania.surveysdk.Utils.UtilsSurvey;
import com.raldania.surveysdk.adapter.ChatbotSurveyAdapter;
import com.raldania.surveysdk.api.BaseRequest;
import com.raldania.surveysdk.api.GetSurveyFormForOtherAPI;
import com.raldania.surveysdk.dialogUtils.DialogUtils;
import com.raldania.surveysdk.inter.onClickDialog;
import com.raldania.surveysdk.model.CreateSurveyForOther.ResponseCreateSurveyForOther;
import com.raldania.surveysdk.model.SurveyFormForOther.Sectiondto;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The survey itself, opened by ConfirmSurveyDialog with the fetched form: a chat-style list
 * (ChatbotSurveyAdapter) that asks the first section's question and follows the answers from
 * section to section. When the adapter reaches its completion row the collected answers are sent
 * with updateSurveyCustomerAnswerForOther; once the service accepts them the listener is told
 * (the prompt turns into its thank-you screen) and this dialog closes.
 */
public class SurverDialog extends DialogFragment implements ChatbotSurveyAdapter.ISaveLayout {
    /**
     * Bundle keys read in onCreate; the caller must store its values under these same strings.
     */
    private static final String SECTION_DTOS = "sectionDTOs";
    private static final String SECTION_DTO = "sectionDTO";
    private static final String SURVEY_IDS = "getSurveyFormForOtherAPI";
    /**
     * Fallback key for the root's content description, read only when setContentDescription left
     * it empty.
     */
    private static final String DESCRIPTION = "description";
    /**
     * The service's errorCode for an accepted request.
     */
    private static final String SUCCESS = "00";
    /**
     * Share of the screen height the survey window takes.
     */
    private static final float HEIGHT_RATIO = 0.8f;

    private onClickDialog mListener;
    private String mContentDescription = "";
    /**
     * Starts empty so the adapter gets a non-null list even when the bundle has no sections.
     */
    private ArrayList<Sectiondto> mSectiondtos = new ArrayList<>();
    private Sectiondto mSectiondto;
    private GetSurveyFormForOtherAPI mSurveyIds;
    /**
     * The adapter fills this instance with answers (it is passed in setData) and sendAnswers reads
     * them back, so it must stay the same object for the dialog's life.
     */
    private final UtilsChatbotSurvey mUtilsChatbotSurvey = new UtilsChatbotSurvey();
    private ChatbotSurveyAdapter mAdapter;
    private RecyclerView mRvSurvey;
    /**
     * Set once and never cleared, so at most one send happens per dialog instance even if
     * onChanged fires again on the completion row.
     */
    private boolean mIsSending = false;

    /**
     * bundle carries "sectionDTOs" (all sections of the form), "sectionDTO" (the first one) and
     * "getSurveyFormForOtherAPI" (survey id, form id and isdn the answers are sent for).
     */
    public static SurverDialog newInstance(Bundle bundle) {
        SurverDialog dialog = new SurverDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Returns this for chaining; a non-empty value set before onCreate wins over the bundle's
     * description.
     */
    public SurverDialog setContentDescription(String contentDescription) {
        mContentDescription = contentDescription;
        return this;
    }

    public SurverDialog setListener(onClickDialog listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            ArrayList<Sectiondto> sectiondtos = args.getParcelableArrayList(SECTION_DTOS);
            if (sectiondtos != null) {
                mSectiondtos = sectiondtos;
            }
            // May be null, in which case onViewCreated leaves the adapter without data.
            mSectiondto = args.getParcelable(SECTION_DTO);
            mSurveyIds = args.getParcelable(SURVEY_IDS);
            if (mContentDescription == null || mContentDescription.isEmpty()) {
                mContentDescription = args.getString(DESCRIPTION, "");
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // onBackPressed does not call super, so back never dismisses this dialog alone.
        return new Dialog(requireActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // leaving the survey closes the whole flow, the hidden prompt included
                ConfirmSurveyDialog.dimissAllDialog();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Outside taps do nothing; the window closes only through back, the progress dialog or
            // the send result.
            getDialog().setCanceledOnTouchOutside(false);
            if (getDialog().getWindow() != null) {
                // requestFeature only works before the dialog gets its content, which
                // DialogFragment sets after onCreateView returns.
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        FrameLayout root = new FrameLayout(requireContext());
        root.setBackground(surveyBackground());
        root.setContentDescription(mContentDescription);
        // 8 dp on every side, converted to pixels for the current density.
        int padding = UtilsChatbotSurvey.convertDpToPixel(requireContext(), 8);
        root.setPadding(padding, padding, padding, padding);

        mRvSurvey = new RecyclerView(requireContext());
        mRvSurvey.setLayoutManager(new LinearLayoutManager(requireContext()));
        root.addView(mRvSurvey, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    /**
     * Picks the app's drawable first, then its resource id, else a white panel with 16 dp rounded
     * corners; onStart clears the window background so the corners show.
     */
    private Drawable surveyBackground() {
        if (UtilsSurvey.mDrawableSurveyMain != null) {
            return UtilsSurvey.mDrawableSurveyMain;
        }
        if (UtilsSurvey.mResourceSurvey != null) {
            return ContextCompat.getDrawable(requireContext(), UtilsSurvey.mResourceSurvey);
        }
        GradientDrawable panel = new GradientDrawable();
        panel.setColor(Color.WHITE);
        panel.setCornerRadius(UtilsChatbotSurvey.convertDpToPixel(requireContext(), 16));
        return panel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new ChatbotSurveyAdapter(this);
        mRvSurvey.setAdapter(mAdapter);
        if (mSectiondto != null && mSectiondto.getQuestiondtos() != null) {
            mAdapter.setData(mUtilsChatbotSurvey, requireActivity(), mSectiondtos, mSectiondto, mSectiondto.getQuestiondtos());
        }
        // Registered after setData, so the initial fill reaches neither onChanged nor the
        // auto-scroll.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // the adapter ends the survey by replacing its rows with the single completion row
                if (mAdapter.getItemCount() == 1 && mAdapter.getItemViewType(0) == 1) {
                    sendAnswers();
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                scrollToLast();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Full width and 80% of the screen height, so a 2000 px tall screen gives a 1600 px
            // window; ADJUST_RESIZE shrinks it above the keyboard for typed answers.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (metrics.heightPixels * HEIGHT_RATIO));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * A score was chosen: the row has grown by the band's description, keep its end in view.
     */
    @Override
    public void onSave() {
        scrollToLast();
    }

    private void scrollToLast() {
        if (mRvSurvey != null && mAdapter != null && mAdapter.getItemCount() > 0) {
            // Posted so the scroll runs after the RecyclerView has laid out the new rows; the
            // target is the last index, count minus one.
            mRvSurvey.post(() -> mRvSurvey.smoothScrollToPosition(mAdapter.getItemCount() - 1));
        }
    }

    private void sendAnswers() {
        // Without survey ids nothing is sent and the dialog stays open.
        if (mIsSending || mSurveyIds == null) {
            return;
        }
        mIsSending = true;
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Cancelling the progress dialog closes the whole flow; the activity may be null if this
        // fragment is detached.
        DialogUtils.showProgressDialog(activity, UtilsSurvey.mLayoutProgressBar, UtilsSurvey.mIdProgressBar, dialog -> ConfirmSurveyDialog.dimissAllDialog());
        String xml = UtilsSurvey.xmlUpdateSurveyCustomerAnswerForOther(mSurveyIds.getSurveyId(), mSurveyIds.getSurveyFormId(),
                mSurveyIds.getIsdn(), mUtilsChatbotSurvey.getSectionAnswerDTOS());
        RequestBody body = RequestBody.create(MediaType.parse("text/xml"), xml);
        try {
            // Builds a new Retrofit client per call against the URL and ENDURL that createSurvey
            // split from the survey address.
            BaseRequest.getSurvey(UtilsSurvey.getURL()).survey(UtilsSurvey.getENDURL(), body).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Null for an HTTP error, a body without return tags, or content that does not
                    // fit the response type.
                    ResponseCreateSurveyForOther result = UtilsSurvey.parseReturn(response, ResponseCreateSurveyForOther.class);
                    DialogUtils.dismissProgressDialog();
                    // the user backed out of the progress dialog, which closed the flow
                    if (!isAdded()) {
                        return;
                    }
                    // The listener runs before the dismiss so the prompt can switch to its
                    // thank-you screen while this window closes.
                    if (result != null && SUCCESS.equals(result.getErrorCode())) {
                        if (mListener != null) {
                            mListener.onClick();
                        }
                        closeSelf();
                    } else {
                        // No parsed reply falls back to the app's system error text; a refusal
                        // shows the service's own description.
                        fail(activity, result == null ? UtilsSurvey.getmSystemError() : result.getDescription());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    if (!isAdded()) {
                        return;
                    }
                    fail(activity, UtilsSurvey.getmSystemError());
                }
            });
        } catch (IllegalArgumentException ex) {
            // Retrofit throws this synchronously when the stored URL cannot serve as a base url,
            // so no callback will follow.
            DialogUtils.dismissProgressDialog();
            fail(activity, UtilsSurvey.getmSystemError());
        }
    }

    // the answers were not taken: say why and close the flow, as the prompt does on errors
    private void fail(AppCompatActivity activity, String message) {
        // Uses the activity captured when the send started and skips the toast for an empty
        // message.
        if (activity != null && !activity.isFinishing() && message != null && !message.isEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
        // Dismisses every tracked survey window, this one included.
        ConfirmSurveyDialog.dimissAllDialog();
    }

    private void closeSelf() {
        try {
            // Allows state loss because the reply can arrive after the activity has saved its
            // state.
            dismissAllowingStateLoss();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }
}
