/*
 * Shows withdrawal records in a RecyclerView, one withdraw_data row per PaymentResponseData entry.
 * The list comes from the constructor or set_list. onCreateViewHolder inflates a row, and
 * UserViewHolder finds its five views once. onBindViewHolder writes the remark, the date with the
 * time and a negated amount, then colors the row by status.
 */
package com.zenvetec.dream.ZENVETECAdapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.dream.R;
import com.zenvetec.dream.api.api;
import com.zenvetec.dream.model.PaymentResponseData;

import java.util.List;

public class WithdrawAdapter extends RecyclerView.Adapter<WithdrawAdapter.UserViewHolder> {

    private Context mCtx;
    private List<PaymentResponseData> userList;
    private api api;
    private WithdrawAdapter.OnItemClickListener mListener;
    /**
     * Replaces the list by reference and redraws every row, so later edits to the same list object
     * show only after another notify.
     */
    public void set_list(List<PaymentResponseData> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }
    /**
     * The list must be non-null, since getItemCount calls size on it.
     */
    public WithdrawAdapter(Context mCtx, List<PaymentResponseData> userList) {
        this.mCtx = mCtx;
        this.userList = userList;
    }

    public interface OnItemClickListener {
        void onViewClick(int position, String name, int flag);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }



    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflating and returning our view holder
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.withdraw_data, parent, false);
        return new UserViewHolder(view,mListener);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, final int position) {
        //getting the payment entry at the specified position
        final PaymentResponseData user = userList.get(position);
        holder.TextRemark.setText(user.getRemark());
        holder.TextDate.setText(user.getDate()+ " , "+user.getTime());

        // Every amount gets a "- " prefix whatever its status, so 200 shows as "- 200".
        holder.TextAmount.setText("- "+user.getAmount());

        // Status picks a drawable for the mode label and one color for both the div background and
        // the amount: "success" gives green, "pending" gives amber, and any other non-empty value
        // gives red, so "failed" falls to the red branch. A null or empty status skips all of this
        // and leaves the mode label and the colors as inflated.
        if(!TextUtils.isEmpty(user.getStatus())) {
            // equals is case-sensitive, so "Success" or "PENDING" take the red branch.
            if (user.getStatus().equals("success")) {
                holder.Texttype.setBackgroundResource(R.drawable.button_design3);
                holder.Texttype.setText(user.getMode());
                holder.div.setBackgroundColor(Color.parseColor("#4bab43"));
                holder.TextAmount.setTextColor(Color.parseColor("#4bab43"));
            } else if (user.getStatus().equals("pending")) {
                holder.Texttype.setBackgroundResource(R.drawable.button_design6);
                holder.Texttype.setText(user.getMode());
                holder.div.setBackgroundColor(Color.parseColor("#FFC107"));
                holder.TextAmount.setTextColor(Color.parseColor("#FFC107"));
            } else {
                holder.Texttype.setBackgroundResource(R.drawable.button_design2);
                holder.Texttype.setText(user.getMode());
                holder.div.setBackgroundColor(Color.parseColor("#ea3333"));
                holder.TextAmount.setTextColor(Color.parseColor("#ea3333"));
            }
        }

    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the row at the same
        // position.
        return position;
    }

    @Override
    public int getItemCount() {
        // The count always matches the current list, so it changes only when set_list swaps in
        // another list or the list object itself is edited.
        return userList.size();
    }



    class UserViewHolder extends RecyclerView.ViewHolder   {
        TextView TextRemark,Texttype,TextAmount,div,TextDate;
        public UserViewHolder(View itemView, final OnItemClickListener listener) {
            super(itemView);

            TextRemark = itemView.findViewById(R.id.remark);
            Texttype = itemView.findViewById(R.id.type);
            TextAmount = itemView.findViewById(R.id.amount);
            TextDate = itemView.findViewById(R.id.date);
            div = itemView.findViewById(R.id.div);
        }
    }
}
