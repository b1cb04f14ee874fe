/*
 * Checks how WithdrawAdapter and WalletHistoryAdapter render rows of PaymentResponseData under
 * Robolectric. Each test parses a JSON array with entries(), sets an adapter on a new
 * RecyclerView, and reads each row's views back by id with text(). The RecyclerView shown builds
 * every row inside setAdapter, so getChildAt finds them with no layout pass.
 */
package com.zenvetec.dream.ZENVETECAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvetec.dream.R;
import com.zenvetec.dream.model.PaymentResponseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Gson accepts the single-quoted, unquoted-key JSON the tests use; fields absent from the JSON
     * are left unset, which the third row of each test relies on.
     */
    private static List<PaymentResponseData> entries(String json) {
        return new Gson().fromJson(json, new TypeToken<List<PaymentResponseData>>() {}.getType());
    }

    /**
     * The row index is the child position, which matches the item position because one child is
     * added per item, in order.
     */
    private static TextView text(RecyclerView list, int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    @Test
    public void withdrawRowsTakeTheColoursOfTheirStatus() {
        RecyclerView list = new RecyclerView(context, null);
        list.setAdapter(new WithdrawAdapter(context, entries(
                "[{amount:'1',status:'success',mode:'Paytm'},{amount:'2',status:'rejected',mode:'Bank Account'},{amount:'3'}]")));
        // The colour for the success row, then for the rejected row, indexed by row.
        int[] colours = {0xFF4BAB43, 0xFFEA3333};
        String[] modes = {"Paytm", "Bank Account"};
        for (int row = 0; row < 2; row++) {
            View type = text(list, row, R.id.type);
            assertEquals(modes[row], text(list, row, R.id.type).getText().toString());
            // The type label's background must be a GradientDrawable, or the cast throws; its
            // colour is read from the default of its ColorStateList.
            assertEquals(colours[row], ((GradientDrawable) type.getBackground()).getColor().getDefaultColor());
            assertEquals(colours[row], ((ColorDrawable) text(list, row, R.id.div).getBackground()).getColor());
            assertEquals(colours[row], text(list, row, R.id.amount).getCurrentTextColor());
        }
        // The third row has no status or mode: its amount still gets the minus sign, the type text
        // is empty and the divider has no background.
        assertEquals("- 3", text(list, 2, R.id.amount).getText().toString());
        assertEquals("", text(list, 2, R.id.type).getText().toString());
        assertNull(text(list, 2, R.id.div).getBackground());
    }

    @Test
    public void walletRowsShowReceivedAsPlusInGreenAndOtherTypesAsMinus() {
        RecyclerView list = new RecyclerView(context, null);
        list.setAdapter(new WalletHistoryAdapter(context, entries(
                "[{amount:'90',type:'received',remark:'Won',date:'01/12/2026',time:'10:00 AM'},{amount:'600',type:'withdraw'},{amount:'5'}]")));
        // The colour of the row with no type is the baseline that a non-received row must match,
        // rather than a fixed value.
        int plain = text(list, 2, R.id.amount).getCurrentTextColor();
        assertEquals("Won", text(list, 0, R.id.remark).getText().toString());
        assertEquals("01/12/2026 , 10:00 AM", text(list, 0, R.id.date).getText().toString());
        assertEquals("+ 90", text(list, 0, R.id.amount).getText().toString());
        assertEquals(0xFF349738, text(list, 0, R.id.amount).getCurrentTextColor());
        assertEquals("- 600", text(list, 1, R.id.amount).getText().toString());
        assertEquals(plain, text(list, 1, R.id.amount).getCurrentTextColor());
        // With no type the amount is blank rather than signed, unlike the withdraw list, which
        // shows "- 3" for a row with no status.
        assertEquals("", text(list, 2, R.id.amount).getText().toString());
    }
}
