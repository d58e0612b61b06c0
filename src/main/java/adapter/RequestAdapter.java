/*
 * Shows blood request cards. The public mine flag switches every row between two modes. When mine
 * is true, the responses and update buttons are visible: responses opens UserResponse_Activity
 * with the request id, and update opens UpdateRequest_Activity with every field of the request as
 * an extra. In this mode the row itself takes no click. When mine is false, the buttons are hidden
 * and a row tap opens a bottom sheet whose donate button posts a response. details builds the text
 * used by both the card and the sheet.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.UpdateRequest_Activity;
import com.briveno.alrarel.View.Activity.UserResponse_Activity;
import com.briveno.alrarel.View.Model.BloodRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import api.ApiClient;
import app.alrarel.handlers.TaggedWrapper;

/**
 * Blood requests, one card each. Received requests (mine false) open a bottom sheet to answer the
 * request; my requests (mine true) open the responses to the request or its update screen.
 */
public class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.RequestHolder> {
    public final List<BloodRequest> requests;
    public final Context context;
    public final int pageSize, pageNumber;
    /**
     * Read on every bind. After changing it, call notifyDataSetChanged so rows already shown
     * switch mode.
     */
    public boolean mine;

    public RequestAdapter(List<BloodRequest> requests, Context context, int pageSize, int pageNumber) {
        this.requests = requests;
        this.context = context;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }

    @Override
    public RequestHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RequestHolder(LayoutInflater.from(context).inflate(R.layout.item_request, parent, false));
    }

    @Override
    public void onBindViewHolder(RequestHolder holder, int position) {
        BloodRequest request = requests.get(position);
        holder.bloodGroup.setText(request.bloodGroup);
        holder.details.setText(details(request));
        // Both visibilities are set in both directions so a reused holder never keeps the other
        // mode's state.
        holder.responseButton.setVisibility(mine ? View.VISIBLE : View.GONE);
        holder.updateButton.setVisibility(mine ? View.VISIBLE : View.GONE);
        // The string is formatted with the request's response count as its only argument.
        holder.responseButton.setText(context.getString(R.string.r_responses, request.responseCount));
        holder.responseButton.setOnClickListener(v -> context.startActivity(new Intent(context, UserResponse_Activity.class).putExtra("requestId", request.id)));
        // Each field goes under its own key. stateId is sent as a String, not as a number.
        holder.updateButton.setOnClickListener(v -> context.startActivity(new Intent(context, UpdateRequest_Activity.class)
                .putExtra("id", request.id).putExtra("bloodGroup", request.bloodGroup).putExtra("date", request.date)
                .putExtra("time", request.time).putExtra("location", request.location).putExtra("unit", request.unit)
                .putExtra("pName", request.patientName).putExtra("gender", request.gender).putExtra("relation", request.relation)
                .putExtra("contact", request.contact).putExtra("state_id", String.valueOf(request.stateId))));
        // Passing null removes a listener left on a reused holder by an earlier received-request
        // bind.
        holder.itemView.setOnClickListener(mine ? null : v -> answer(holder.itemView, request));
    }

    /** The bottom sheet of a received request: its details and "I Can Donate", sent to the server. */
    public void answer(View itemView, BloodRequest request) {
        // A new sheet is built on each tap. The context must be an Activity context for the dialog
        // to show.
        BottomSheetDialog sheet = new BottomSheetDialog(context);
        sheet.setContentView(R.layout.bottom_sheet_request);
        ((TextView) sheet.findViewById(R.id.requestSheetDetails)).setText(request.userName + "\n" + details(request));
        // Each donate tap sends another respond call with the request id and the user id from
        // MainActivity's PerfConfig. The reply goes to a TaggedWrapper that holds the card view
        // and the sheet.
        sheet.findViewById(R.id.requestSheetDonate).setOnClickListener(v -> ApiClient.getInstance(context).getApiService()
                .respondToRequest(request.id, MainActivity.perfConfig.readUserId()).enqueue(new TaggedWrapper(itemView, sheet, 2, null)));
        sheet.show();
    }

    public String details(BloodRequest request) {
        // Seven arguments in a fixed order: patient name, unit, location, state, date, time and
        // contact. r_request_details must have placeholders in that order.
        return context.getString(R.string.r_request_details, request.patientName, request.unit, request.location, request.state,
                request.date, request.time, request.contact);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return requests == null ? 0 : requests.size();
    }

    public static class RequestHolder extends RecyclerView.ViewHolder {
        public final TextView bloodGroup, details;
        public final Button responseButton, updateButton;

        public RequestHolder(View itemView) {
            super(itemView);
            bloodGroup = itemView.findViewById(R.id.requestBloodGroup);
            details = itemView.findViewById(R.id.requestDetails);
            responseButton = itemView.findViewById(R.id.requestResponsesBtn);
            updateButton = itemView.findViewById(R.id.requestUpdateBtn);
        }
    }
}
