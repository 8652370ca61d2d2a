/*
 * Shows a vehicle report PDF for a time range, report type and vehicle id passed in as arguments,
 * and lets the user save or share a server-generated copy of it. configureDataIfNeed reads the
 * arguments, points the PDF view at a report.pdf file in the app's storage folder and wires the
 * toolbar's back and share buttons. Scrolling to the end of the document, or any armed scroll on a
 * report of two pages or fewer, opens a confirmation dialog whose positive button fetches the
 * report. loadReport picks one of nine endpoint calls by report type, and each successful response
 * to a still-attached fragment goes through writeResponseBodyToDisk, which saves the PDF into the
 * public Downloads folder and then either shares it or announces the download, depending on
 * isShare. onDestroy removes the cached file, and removes the Downloads copy as well unless it was
 * marked as downloaded.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.GetReports.GetFuelReportRequest;
import com.jalrolix.vtrackingv2.model.vos.GetReports.GetReportHistoryRequest;
import com.jalrolix.vtrackingv2.model.vos.GetReports.GetReportRequest;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.views.ReportDetailView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ReportDetailFragment extends BaseFragment implements OnLoadCompleteListener {
    /**
     * Argument keys written by newInstance and read back in configureDataIfNeed; if the two sides
     * disagree, configureDataIfNeed gets null, 0 or 0.0 from the bundle instead of the real
     * values.
     */
    public static final String KEY_START_TIME = "start_time";
    public static final String KEY_END_TIME = "end_time";
    public static final String KEY_TYPE_REPORT = "type_report";
    public static final String KEY_ID_VEHICLE = "id_vehicle";
    private ReportDetailView mReportDetailView;
    /**
     * Page count of the loaded PDF, set in loadComplete; it stays 0 until then, which by itself
     * satisfies the totalPage <= 2 test in the scroll handler.
     */
    private  int totalPage = 0;
    /**
     * Name of the cached PDF that showReport displays and removeReportFile deletes, inside the
     * folder returned by getSavedFilePath.
     */
    private static final String REPORT_FILE_NAME = "report.pdf";
    /**
     * True while the download confirmation dialog is up, so further scroll events don't open a
     * second one; both dialog buttons set it back to false.
     */
    private Boolean isShowDowload = false;
    /**
     * Name of the report file in the public Downloads folder; writeResponseBodyToDisk replaces
     * this starting value with a timestamped name, and the download, share and cleanup code all
     * look the file up by it.
     */
    private String nameFile="nofile785642.pdf";
    /**
     * Set by setShareSetting before a fetch so writeResponseBodyToDisk opens the share chooser
     * instead of announcing a download; it is cleared once used.
     */
    private boolean isShare = false;
    /**
     * True once a fetch was saved as a download or the Downloads file was found at confirmation;
     * it keeps removeReportFile from deleting that file and makes a repeated confirm just show the
     * success toast.
     */
    private boolean isDownloaded = false;
    private ConfirmRequestUnblockDialogFragment mConfirmRequestUnblockDialogFragment;
    private String fromTime;
    private String toTime;
    private int reportType;
    private Double vehicleID;
    /**
     * Created once in configureDataIfNeed; its millisecond time names the Downloads file, so every
     * write by this fragment instance uses the same name.
     */
    private Calendar calendar;
    /**
     * Arms the download dialog: the scroll handler sets it on the first event that does not open
     * the dialog, so the dialog can only appear from a later scroll event.
     */
    private boolean loadPdfComplete = false;

    /**
     * Packs the report range, type and vehicle id into the arguments bundle, the only route by
     * which configureDataIfNeed receives them.
     */
    public static ReportDetailFragment newInstance(String fromTime, String toTime, int reportType, double vehicleId) {
        ReportDetailFragment reportDetailFragment = new ReportDetailFragment();
        Bundle args = new Bundle();
        args.putString(KEY_START_TIME, fromTime);
        args.putString(KEY_END_TIME, toTime);
        args.putInt(KEY_TYPE_REPORT, reportType);
        args.putDouble(KEY_ID_VEHICLE, vehicleId);
        reportDetailFragment.setArguments(args);
        return reportDetailFragment;
    }

    @Override
    public View getFragmentView() {
        // Kept in a field because the PDF view, toolbar and no-report texts are all reached
        // through it later.
        mReportDetailView = new ReportDetailView(getActivity());
        return mReportDetailView;
    }

    @Override
    public void configureDataIfNeed() {
        // Reads back the values stored by newInstance; these fields must be set before any fetch
        // starts from the dialog or the share button, since the request builders read them.
        Bundle args = getArguments();
        fromTime = args.getString(KEY_START_TIME);
        toTime = args.getString(KEY_END_TIME);
        reportType = args.getInt(KEY_TYPE_REPORT);
        vehicleID = args.getDouble(KEY_ID_VEHICLE);
        // Captured here once, so the file name derived from it stays fixed for the fragment's
        // lifetime.
        calendar = Calendar.getInstance();
        showReport();
        // Back pops this fragment off the back stack; the right-hand button starts the share flow.
        mReportDetailView.getmToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                getFragmentManager().popBackStack();
            }

            @Override
            public void onRightClick() {
                setShareSetting();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deleting here means the cached copy, and any share-only copy in Downloads, do not
        // outlive the fragment.
        removeReportFile();
    }

    private void removeReportFile() {
        // The cached report is deleted unconditionally; File.delete just returns false when the
        // file is absent.
        File fileDelCache = new File(getSavedFilePath(getActivity()) + "/" + REPORT_FILE_NAME);
        fileDelCache.delete();
        File fileDelDown = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), nameFile);
        // Only a file marked as downloaded survives; a copy fetched just for sharing leaves
        // isDownloaded false and is removed.
        if(isDownloaded == false && fileDelDown.exists()){
            fileDelDown.delete();
        }
    }

    private void showReport() {
        // The view is pointed at the cached file whether or not it exists; a file that fails to
        // load ends up in the onError handler below.
        File file = getOutputMediaFile(REPORT_FILE_NAME);
        mReportDetailView.getmPdfView()
                .fromFile(file)
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                .password(null)
                .scrollHandle(null)
                .pageFitPolicy(FitPolicy.BOTH) // mode to fit pages in the view
                .onLoad(this)
                .onError(throwable -> {
                    // On a load error the no-report block shows the no-results text and the search
                    // prompt is hidden.
                    mReportDetailView.getmTxtNoReport().setVisibility(View.VISIBLE);
                    mReportDetailView.getmTxtNoReportResult().setText(getResources().getString(R.string.report_no_results));
                    mReportDetailView.getmTxtSearchReport().setVisibility(View.GONE);
                })
                .onPageScroll((page, positionOffset) -> {
                    // Offer the download once the end of the report is reached
                    if (!isShowDowload && (positionOffset == 1 || totalPage <=2) && loadPdfComplete) {
                        isShowDowload = true;
                        // The dialog is shown through the activity's framework FragmentManager,
                        // matching the android.app import, not a support manager.
                        FragmentManager fragmentManager = getActivity().getFragmentManager();
                        mConfirmRequestUnblockDialogFragment = ConfirmRequestUnblockDialogFragment.newInstance(
                                AccountManager.getCurrentUser(getContext()).getMaxReportNumber(), 3, new ConfirmRequestUnblockDialogFragment.DialogClickListener() {
                                    @Override
                                    public void onNegativeClick() {
                                        // Cancelling only re-allows the dialog, so the next
                                        // qualifying scroll shows it again.
                                        isShowDowload = false;
                                    }

                                    @Override
                                    public void onPositiveClick() {
                                        // Tải báo cáo
                                        mConfirmRequestUnblockDialogFragment.dismiss();
                                        isShowDowload = false;
                                        // A download completed earlier in this fragment is not
                                        // fetched again.
                                        if (isDownloaded == true){
                                            Toast.makeText(getContext(),getResources().getString(R.string.download_success),Toast.LENGTH_SHORT).show();
                                            return ;
                                        }
                                        File fildDownload = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), nameFile);
                                        // A file already present under nameFile, for example one
                                        // fetched earlier for sharing, is adopted as the download,
                                        // which also keeps it from being deleted on destroy.
                                        if(fildDownload.exists()){
                                            isDownloaded = true;
                                            Toast.makeText(getContext(),getResources().getString(R.string.download_success),Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getContext(), getResources().getString(R.string.noti_download_camera_wait), Toast.LENGTH_SHORT).show();
                                            // The fetch writes the file and sets isDownloaded
                                            // itself, since isShare is cleared here first.
                                            isShare = false;
                                            loadReport(reportType);
                                        }

                                    }
                                });
                        mConfirmRequestUnblockDialogFragment.show(fragmentManager, ConfirmRequestUnblockDialogFragment.TAG);
                    }else {
                        // Reached on every event that does not open the dialog, including while a
                        // dialog is showing; setting it true again then changes nothing.
                        loadPdfComplete = true;
                    }
                })
                .load();
    }

    /**
     * Setting isShare first makes a fetch started below come back here through
     * writeResponseBodyToDisk, which clears the flag and calls this method again; the second pass
     * finds the freshly written file and opens the chooser.
     */
    private void setShareSetting() {
        ViewUtil.hideKeyboard(getActivity());
        isShare = true;
        File shareFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), nameFile);
        // The URI is built before the existence check, so it is computed even when the file must
        // still be fetched; getUriForFile throws IllegalArgumentException if the Downloads path is
        // not covered by the provider with authority package name plus ".provider".
        Uri fileUriShare = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", shareFile);
        if (shareFile.exists()) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The PDF goes out as a content URI stream extra with the application/pdf type, so the
            // chooser lists apps that accept PDF files.
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUriShare);
            shareIntent.setType("application/pdf");
            startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.report_share)));
        }else {
            loadReport(reportType);
        }

    }

    /**
     * Returns the named file inside the app's save folder, creating that folder first when it is
     * missing; returns null when the fragment has no activity or no path is available.
     */
    private File getOutputMediaFile(String fileName) {
        if (getActivity() != null && getSavedFilePath(getActivity()) != null) {
            File file = new File(getSavedFilePath(getActivity()));
            if (!file.exists()) {
                file.mkdirs();
            }
            return new File(file.getPath() + File.separator + fileName);
        } else
            return null;
    }

    /**
     * Static, so it works without a fragment instance. From Android 10 (API 29) it uses the
     * app-specific external files folder; below that, a vtracking/<package>/Files folder under the
     * external storage root. A null context gives null.
     */
    public static String getSavedFilePath(Context context) {

        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return context.getExternalFilesDir(null).getAbsolutePath();
            } else {
                return Environment.getExternalStorageDirectory() + "/vtracking/" + context.getApplicationContext().getPackageName() + "/" + "Files";
            }
        } else
            return null;
    }

    @Override
    public void loadComplete(int nbPages) {
        mReportDetailView.getmTxtNoReport().setVisibility(View.GONE);
        totalPage = nbPages;
    }


    /**
     * Always writes to the public Downloads folder under a name built from the fragment's
     * calendar, so repeated fetches in one instance overwrite the same file; a calendar time of
     * 1234 ms gives report_1234.pdf. Returns true after a full copy and false on any IOException,
     * and in both cases hides the progress shown by the api caller.
     */
    public boolean writeResponseBodyToDisk(ResponseBody body) {
        // With a 1024-byte buffer, a 2500-byte body is copied as 1024, 1024 and 452 bytes, after
        // which read returns -1 and the loop ends.
        byte[] fileReader = new byte[1024];
        nameFile = "report_" + calendar.getTimeInMillis() + ".pdf";
        File shareFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) ,nameFile);
        // try-with-resources closes both streams on success and on failure alike.
        try (InputStream inputStream = body.byteStream(); OutputStream outputStream = new FileOutputStream(shareFile)) {
            while (true) {
                int read = inputStream.read(fileReader);
                if (read == -1) {
                    break;
                }
                outputStream.write(fileReader, 0, read);
            }
            outputStream.flush();
            ViewUtil.showProgressLoading(this, false);
            // The branch consumes isShare: a share request re-enters setShareSetting, which now
            // finds the file; otherwise the write counts as a user download, so removeReportFile
            // keeps it.
            if (isShare == true){
                isShare = false;
                setShareSetting();
            } else {
                isDownloaded = true;
                ViewUtil.showAlertDialog(getContext(), getResources().getString(R.string.download_success2));
            }

            return true;
        } catch (IOException e) {
            Log.e("VTRACKING", "exception", e);
            ViewUtil.showProgressLoading(this, false);
            // The user sees the raw exception text in the alert.
            ViewUtil.showAlertDialog(getContext(), e.toString());
            return false;
        }
    }
    /**
     * Maps report types 1 to 9 onto their endpoint calls; any other value does nothing at all,
     * with no progress indicator and no message.
     */
    private void loadReport(int reportType) {
        switch (reportType) {
            case 1:
                apiLocationTransportReport();
                break;
            case 2:
                apiSpeedReport();
                break;
            case 3:
                apiStopParkReport();
                break;
            case 4:
                apiOverSpeedReport();
                break;
            case 5:
                apiDrivercontinousReport();
                break;
            case 6:
                apiGeneralReport();
                break;
            case 7:
                apiTransportHistoryReport();
                break;
            case 8:
                apiFuelWarningReport();
                break;
            case 9:
                apiDistanceFuelReport();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the JSON body shared by most report endpoints, with the vehicle id as text in a
     * one-element list. vehicleID is a Double, so an id of 42 is sent as "42.0".
     */
    private RequestBody prepareReportData() {
        ArrayList<String> list = new ArrayList<>();
        list.add(vehicleID + "");
        GetReportRequest request = new GetReportRequest(fromTime, toTime, "", AccountManager.getAccessToken(), list, true);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    /**
     * Same pattern for the transport history endpoint, which takes the id as a single string
     * instead of a list.
     */
    private RequestBody prepareReportHistoryData() {
        GetReportHistoryRequest request = new GetReportHistoryRequest(fromTime, toTime, "", AccountManager.getAccessToken(), vehicleID + "", true);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    /**
     * Fuel variant used only by apiDistanceFuelReport; its request takes the same range, token and
     * id list but no extra string argument.
     */
    private RequestBody prepareFuelReportData() {
        ArrayList<String> list = new ArrayList<>();
        list.add(vehicleID + "");
        GetFuelReportRequest request = new GetFuelReportRequest(fromTime, toTime, AccountManager.getAccessToken(), list, true);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        return RequestBody.create(MediaType.parse("application/json"), json);
    }
    /**
     * Each api method follows one shape: show progress, enqueue the call, and on a successful
     * response hand the body to writeResponseBodyToDisk; an unsuccessful response hides progress
     * and shows the HTTP status message.
     */
    public void apiLocationTransportReport() {
        ViewUtil.showProgressLoading(this, true);
        BaseRequest.primaryEndPointVTracking().getLocationTransportReport(prepareReportData()).enqueue(new AppCallback<ResponseBody>(getActivity()) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                // The callback can arrive after the fragment is detached; the isAdded check stops
                // getResources, getContext and the view calls from running on a fragment without
                // an activity.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    writeResponseBodyToDisk(response.body());
                } else {
                    ViewUtil.showProgressLoading(ReportDetailFragment.this, false);
                    ViewUtil.showAlertDialog(ReportDetailFragment.this.getActivity(), response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) return;
                // Failed and unsuccessful responses hide the progress indicator here; a successful write
                // hides it inside writeResponseBodyToDisk.
                ViewUtil.showProgressLoading(ReportDetailFragment.this, false);
            }
        });
    }

    /**
     * Type 9 endpoint; the only call that sends the fuel request body.
     */
    public void apiDistanceFuelReport() {
        ViewUtil.showProgressLoading(this, true);
        BaseRequest.primaryEndPointVTracking().getReportDistanceFuel(prepareFuelReportData()).enqueue(new AppCallback<ResponseBody>(getActivity()) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    writeResponseBodyToDisk(response.body());
                } else {
                    ViewUtil.showProgressLoading(ReportDetailFragment.this, false);
                    ViewUtil.showAlertDialog(ReportDetailFragment.this.getActivity(), response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(ReportDetailFragment.this, false);
            }
        });
    }

    public void apiDrivercontinousReport() {
        ViewUtil.showProgressLoading(this, true);
        // Debug log marking the start of the driver report request; the matching second log is in
        // onFailure.
        Log.d("DEVTAG", "apiDrivercontinousReport: 1");
        BaseRequest.primaryEndPointVTracking().getReportDriverContinous(prepareReportData()).enqueue(new AppCallback<ResponseBody>(getActivity()) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    writeResponseBodyToDisk(response.body());
                } else {
                    ViewUtil.showProgressLoading(ReportDetailFragment.this, false);
                    ViewUtil.showAlertDialog(ReportDetailFragment.this.getActivity(), response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) return;
                Log.d("DEVTAG", "apiDrivercontinousReport: 2");
                ViewUtil.showProgressLoading(ReportDetailFragment.this, false);
            }
        });
    }

    /**
     * Type 8 endpoint with the common request body from prepareReportData.
     */
    public void apiFuelWarningReport() {
        ViewUtil.showProgressLoading(this, true);
        BaseRequest.primaryEndPointVTracking().getReportFuelWarning(prepareReportData()).enqueue(new AppCallback<ResponseBody>(getActivity()) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    writeResponseBodyToDisk(response.body());
                } else {
                    ViewUtil.showProgressLoading(ReportDetailFragment.this, false);
                    ViewUtil.showAlertDialog(ReportDetailFragment.this.getActivity(), response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(ReportDetailFragment.this, false);
            }
        });
    }

    /**
     * Type 6 endpoint with the common request body.
     */
    public void apiGeneralReport() {
        ViewUtil.showProgressLoading(this, true);
        BaseRequest.primaryEndPointVTracking().getReportGeneral(prepareReportData()).enqueue(new AppCallback<ResponseBody>(getActivity()) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    writeResponseBodyToDisk(response.body());
                } else {
                    ViewUtil.showProgressLoading(ReportDetailFragment.this, false);
                    ViewUtil.showAlertDialog(ReportDetailFragment.this.getActivity(), response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(ReportDetailFragment.this, false);
            }
        });
    }

    /**
     * Type 4 endpoint with the common request body.
     */
    public void apiOverSpeedReport() {
        ViewUtil.showProgressLoading(this, true);
        BaseRequest.primaryEndPointVTracking().getReportOverSpeed(prepareReportData()).enqueue(new AppCallback<ResponseBody>(getActivity()) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    writeResponseBodyToDisk(response.body());
                } else {
                    ViewUtil.showProgressLoading(ReportDetailFragment.this, false);
                    ViewUtil.showAlertDialog(ReportDetailFragment.this.getActivity(), response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(ReportDetailFragment.this, false);
            }
        });
    }

    /**
     * Type 3 endpoint with the common request body.
     */
    public void apiStopParkReport() {
        ViewUtil.showProgressLoading(this, true);
        BaseRequest.primaryEndPointVTracking().getReportStopPark(prepareReportData()).enqueue(new AppCallback<ResponseBody>(getActivity()) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    writeResponseBodyToDisk(response.body());
                } else {
                    ViewUtil.showProgressLoading(ReportDetailFragment.this, false);
                    ViewUtil.showAlertDialog(ReportDetailFragment.this.getActivity(), response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(ReportDetailFragment.this, false);
            }
        });
    }

    /**
     * Type 7 endpoint; the only call that uses prepareReportHistoryData.
     */
    public void apiTransportHistoryReport() {
        ViewUtil.showProgressLoading(this, true);
        BaseRequest.primaryEndPointVTracking().getReportTransportHistory(prepareReportHistoryData()).enqueue(new AppCallback<ResponseBody>(getActivity()) {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    writeResponseBodyToDisk(response.body());
                } else {
                    ViewUtil.showProgressLoading(ReportDetailFragment.this, false);
                    ViewUtil.showAlertDialog(ReportDetailFragment.this.getActivity(), response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(ReportDetailFragment.this, false);
            }
        });
    }

    /**
     * Type 2 endpoint with the common request body.
     */
    public void apiSpeedReport() {
        ViewUtil.showProgressLoading(this, true);
        BaseRequest.primaryEndPointVTracking().getReportSpeed(prepareReportData()).enqueue(new AppCallback<ResponseBody>(getActivity()) {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    writeResponseBodyToDisk(response.body());
                } else {
                    ViewUtil.showProgressLoading(ReportDetailFragment.this, false);
                    ViewUtil.showAlertDialog(ReportDetailFragment.this.getActivity(), response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(ReportDetailFragment.this, false);
            }
        });
    }
}
