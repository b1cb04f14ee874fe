/*
 * Shows a wallet transaction list in a RecyclerView, one wallet_data row per PaymentResponseData
 * entry. The list comes from the constructor or set_list. onCreateViewHolder inflates a row, and
 * UserViewHolder finds its three text views once. onBindViewHolder then fills in the remark, the
 * date joined to the time, and a signed, colored amount.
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

public class WalletHistoryAdapter extends RecyclerView.Adapter<WalletHistoryAdapter.UserViewHolder> {

    private Context mCtx;
    private List<PaymentResponseData> userList;
    private api api;
    private WalletHistoryAdapter.OnItemClickListener mListener;
    /**
     * Swaps in the new list by reference and redraws every row; without the notify call the
     * RecyclerView keeps showing the old rows and count.
     */
    public void set_list(List<PaymentResponseData> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }
    /**
     * The list must not be null, because getItemCount calls size on it as soon as the adapter is
     * attached.
     */
    public WalletHistoryAdapter(Context mCtx, List<PaymentResponseData> userList) {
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
        View view = inflater.inflate(R.layout.wallet_data, parent, false);
        return new UserViewHolder(view,mListener);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, final int position) {
        //getting the payment entry at the specified position
        final PaymentResponseData user = userList.get(position);
        holder.TextRemark.setText(user.getRemark());
        holder.TextDate.setText(user.getDate()+ " , "+user.getTime());

        // A null or empty type leaves the amount view as inflated, with no sign or color change.
        // For example, amount 50 with type "received" shows "+ 50", and with type "sent" shows "-
        // 50".
        if(!TextUtils.isEmpty(user.getType())) {
            // Only the exact string "received" gets a "+" and green. Any other non-empty type gets
            // a "-" and the plain text color of the date.
            if (user.getType().equals("received")) {
                holder.TextAmount.setText("+ "+user.getAmount());
                holder.TextAmount.setTextColor(Color.parseColor("#349738"));
              }
             else {
                holder.TextAmount.setText("- "+user.getAmount());
                holder.TextAmount.setTextColor(holder.TextDate.getTextColors());
              }
        }
    }
    @Override
    public long getItemId(int position) {
        // The id is just the row index, so ids move with the rows whenever the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, and RecyclerView reuses a holder only for a row of
        // the same type, so a holder is rebound only at the position it was made for.
        return position;
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }



    /**
     * Holds the row's text views so that binding does not search the layout again.
     */
    class UserViewHolder extends RecyclerView.ViewHolder   {
        TextView  TextRemark,TextDate,TextAmount;
        public UserViewHolder(View itemView, final OnItemClickListener listener) {
            super(itemView);

            TextRemark = itemView.findViewById(R.id.remark);
            TextDate = itemView.findViewById(R.id.date);
            TextAmount = itemView.findViewById(R.id.amount);
        }
    }
}
