package app.boardresult.ui;

import a3.d0;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.v1_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.boardresult.ui2.TenthDateSheetFragment;
import app.boardresult.ui2.TenthPaperFragment;
import app.boardresult.ui2.TenthResultFragment;
import app.boardresult.ui2.TwelfthDateSheetFragment;
import app.boardresult.ui2.TwelfthPaperFragment;

import com.google.android.material.datepicker.s_2;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.internal.t_2;
import com.google.android.material.textfield.TextInputLayout;
import com.dalratro.westbengalboardresult.R;
import com.dalratro.westbengalboardresult.model.DateSheet10th;
import com.dalratro.westbengalboardresult.model.DateSheet12th;
import com.dalratro.westbengalboardresult.model.Paper10th;
import com.dalratro.westbengalboardresult.model.Paper12th;
import com.dalratro.westbengalboardresult.model.Result10th;
import com.dalratro.westbengalboardresult.view.OtherResultActivity;
import com.dalratro.westbengalboardresult.view.TenthDateSheetActivity;
import com.dalratro.westbengalboardresult.view.TenthPaperActivity;
import com.dalratro.westbengalboardresult.view.TenthResultActivity;
import com.dalratro.westbengalboardresult.view.TwealthDateSheetActivity;
import com.dalratro.westbengalboardresult.view.TwelfthPaperActivity;
import com.dalratro.westbengalboardresult.view.TwelthResultActivity;

import java.util.ArrayList;

/**
 * Single click listener shared by several screens. kind picks the branch and fixes the type that
 * target must have, because each branch casts target without checking. Kinds 0, 1, 3 and 4 expect
 * a BoardItemAdapter and kind 2 a ResultAdapter. Any kind not listed, including anything above 19,
 * falls into the last branch.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The adapter's context must be a TenthDateSheetActivity, and also an
                // AppCompatActivity for the fragment manager below. Otherwise these casts throw
                // ClassCastException.
                BoardItemAdapter boardItemAdapter = (BoardItemAdapter) this.target;
                ((TenthDateSheetActivity) boardItemAdapter.context).searchView.setVisibility(View.GONE);
                // getClass() throws a NullPointerException here if recyclerView is null, before
                // the position lookup runs.
                boardItemAdapter.recyclerView.getClass();
                // The returned value is used unchanged as an index into items. The adapter must
                // therefore bind rows in the same order as items.
                int dateSheet10Position = RecyclerView.H(view);
                DateSheet10th dateSheet10 = (DateSheet10th) boardItemAdapter.items.get(dateSheet10Position);
                Bundle bundle = new Bundle();
                bundle.putString("item_name", dateSheet10.getDisplayName());
                boardItemAdapter.analytics.a(bundle);
                // The clicked item reaches the fragment as a Parcelable under the key "arg".
                TenthDateSheetFragment tenthDateSheetFragment = new TenthDateSheetFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("arg", dateSheet10);
                tenthDateSheetFragment.setArguments(bundle2);
                FragmentManager fragmentManager = ((AppCompatActivity) boardItemAdapter.context).getSupportFragmentManager();
                fragmentManager.getClass();
                // The same fragment instance goes through two separate transactions. Each is
                // finished with d before the next is built, and the calls keep this order.
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.i(tenthDateSheetFragment);
                transaction.d(false);
                androidx.fragment.app.a_2 transaction2 = new androidx.fragment.app.a_2(fragmentManager);
                transaction2.e(R.id.nav_host_fragment, tenthDateSheetFragment, null, 1);
                transaction2.d(false);
                return;
            case 1:
                BoardItemAdapter boardItemAdapter2 = (BoardItemAdapter) this.target;
                ((TenthPaperActivity) boardItemAdapter2.context).searchView.setVisibility(View.GONE);
                boardItemAdapter2.recyclerView.getClass();
                Paper10th paper10 = (Paper10th) boardItemAdapter2.items.get(RecyclerView.H(view));
                Bundle bundle3 = new Bundle();
                bundle3.putString("item_name", paper10.getDisplayName());
                boardItemAdapter2.analytics.a(bundle3);
                TenthPaperFragment tenthPaperFragment = new TenthPaperFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putParcelable("arg", paper10);
                tenthPaperFragment.setArguments(bundle4);
                FragmentManager fragmentManager2 = ((AppCompatActivity) boardItemAdapter2.context).getSupportFragmentManager();
                fragmentManager2.getClass();
                androidx.fragment.app.a_2 transaction3 = new androidx.fragment.app.a_2(fragmentManager2);
                transaction3.i(tenthPaperFragment);
                transaction3.d(false);
                androidx.fragment.app.a_2 transaction4 = new androidx.fragment.app.a_2(fragmentManager2);
                transaction4.e(R.id.nav_host_fragment, tenthPaperFragment, null, 1);
                transaction4.d(false);
                return;
            case 2:
                ResultAdapter resultAdapter = (ResultAdapter) this.target;
                ((TenthResultActivity) resultAdapter.context).searchView.setVisibility(View.GONE);
                resultAdapter.recyclerView.getClass();
                int resultPosition = RecyclerView.H(view);
                // Example: with the ad at row 3, tapping row 5 reads results.get(4). Row 3 never
                // reaches this branch, because the ad row has no click listener.
                ArrayList results = resultAdapter.results;
                // the list position is shifted by one after the native ad row at index 3
                Result10th result10 = (Result10th) results.get(resultPosition > 3 ? resultPosition - 1 : resultPosition);
                Bundle bundle5 = new Bundle();
                bundle5.putString("item_name", result10.getDisplayName());
                resultAdapter.analytics.a(bundle5);
                TenthResultFragment tenthResultFragment = new TenthResultFragment();
                Bundle bundle6 = new Bundle();
                bundle6.putParcelable("arg", result10);
                tenthResultFragment.setArguments(bundle6);
                FragmentManager fragmentManager3 = ((AppCompatActivity) resultAdapter.context).getSupportFragmentManager();
                fragmentManager3.getClass();
                androidx.fragment.app.a_2 transaction5 = new androidx.fragment.app.a_2(fragmentManager3);
                transaction5.i(tenthResultFragment);
                // Unlike the other list branches, this one passes true to d on both transactions.
                transaction5.d(true);
                androidx.fragment.app.a_2 transaction6 = new androidx.fragment.app.a_2(fragmentManager3);
                transaction6.e(R.id.nav_host_fragment, tenthResultFragment, null, 1);
                transaction6.d(true);
                return;
            case 3:
                BoardItemAdapter boardItemAdapter3 = (BoardItemAdapter) this.target;
                ((TwealthDateSheetActivity) boardItemAdapter3.context).searchView.setVisibility(View.GONE);
                boardItemAdapter3.recyclerView.getClass();
                int dateSheet12Position = RecyclerView.H(view);
                DateSheet12th dateSheet12 = (DateSheet12th) boardItemAdapter3.items.get(dateSheet12Position);
                Bundle bundle7 = new Bundle();
                bundle7.putString("item_name", dateSheet12.getDisplayName());
                boardItemAdapter3.analytics.a(bundle7);
                TwelfthDateSheetFragment twelfthDateSheetFragment = new TwelfthDateSheetFragment();
                Bundle bundle8 = new Bundle();
                bundle8.putParcelable("arg", dateSheet12);
                twelfthDateSheetFragment.setArguments(bundle8);
                FragmentManager fragmentManager4 = ((AppCompatActivity) boardItemAdapter3.context).getSupportFragmentManager();
                fragmentManager4.getClass();
                androidx.fragment.app.a_2 transaction7 = new androidx.fragment.app.a_2(fragmentManager4);
                transaction7.i(twelfthDateSheetFragment);
                transaction7.d(false);
                androidx.fragment.app.a_2 transaction8 = new androidx.fragment.app.a_2(fragmentManager4);
                transaction8.e(R.id.nav_host_fragment, twelfthDateSheetFragment, null, 1);
                transaction8.d(false);
                return;
            case 4:
                BoardItemAdapter boardItemAdapter4 = (BoardItemAdapter) this.target;
                ((TwelfthPaperActivity) boardItemAdapter4.context).searchView.setVisibility(View.GONE);
                boardItemAdapter4.recyclerView.getClass();
                int paper12Position = RecyclerView.H(view);
                Paper12th paper12 = (Paper12th) boardItemAdapter4.items.get(paper12Position);
                Bundle bundle9 = new Bundle();
                bundle9.putString("item_name", paper12.getDisplayName());
                boardItemAdapter4.analytics.a(bundle9);
                TwelfthPaperFragment twelfthPaperFragment = new TwelfthPaperFragment();
                Bundle bundle10 = new Bundle();
                bundle10.putParcelable("arg", paper12);
                twelfthPaperFragment.setArguments(bundle10);
                FragmentManager fragmentManager5 = ((AppCompatActivity) boardItemAdapter4.context).getSupportFragmentManager();
                fragmentManager5.getClass();
                androidx.fragment.app.a_2 transaction9 = new androidx.fragment.app.a_2(fragmentManager5);
                transaction9.i(twelfthPaperFragment);
                transaction9.d(false);
                androidx.fragment.app.a_2 transaction10 = new androidx.fragment.app.a_2(fragmentManager5);
                transaction10.e(R.id.nav_host_fragment, twelfthPaperFragment, null, 1);
                transaction10.d(false);
                return;
            // Kinds 5 to 11 only hide a view on the given activity. target must be exactly that
            // activity type.
            case 5:
                ((OtherResultActivity) this.target).resultTypeText.setVisibility(View.GONE);
                return;
            case 6:
                ((TenthDateSheetActivity) this.target).resultTypeText.setVisibility(View.GONE);
                return;
            case 7:
                ((TenthPaperActivity) this.target).resultTypeView.setVisibility(View.GONE);
                return;
            case 8:
                ((TenthResultActivity) this.target).resultTypeView.setVisibility(View.GONE);
                return;
            case 9:
                ((TwealthDateSheetActivity) this.target).resultTypeView.setVisibility(View.GONE);
                return;
            case 10:
                ((TwelfthPaperActivity) this.target).resultTypeView.setVisibility(View.GONE);
                return;
            case 11:
                ((TwelthResultActivity) this.target).resultTypeView.setVisibility(View.GONE);
                return;
            case 12:
                androidx.appcompat.app.d_2 drawerToggle = (androidx.appcompat.app.d_2) this.target;
                drawerToggle.getClass();
                DrawerLayout drawerLayout = drawerToggle.b;
                // 8388611 is Gravity.START, so only the drawer on the start edge is acted on.
                int lockMode = drawerLayout.h(8388611);
                View drawerView = drawerLayout.e(8388611);
                // A lockMode of 2 blocks this branch and a lockMode of 1 blocks the next one. With
                // lockMode 1 and p true, a click does nothing.
                if ((drawerView != null ? DrawerLayout.p(drawerView) : false) && lockMode != 2) {
                    drawerLayout.c();
                    return;
                } else if (lockMode != 1) {
                    View drawerView2 = drawerLayout.e(8388611);
                    if (drawerView2 == null) {
                        // This is reached only when lockMode is not 1 and no view sits at the
                        // start gravity.
                        throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.k(8388611));
                    }
                    drawerLayout.q(drawerView2);
                    return;
                } else {
                    return;
                }
            case 13:
                androidx.appcompat.app.k_2 alertController = (androidx.appcompat.app.k_2) this.target;
                Message buttonMessage;
                // Message.obtain(Message) sends a copy, so the stored j stays usable for later
                // clicks.
                if (view == alertController.h && (buttonMessage = alertController.j) != null) {
                    Message message = Message.obtain(buttonMessage);
                    if (message != null) {
                        message.sendToTarget();
                    }
                }
                // Sent on every click, whichever view was tapped, and after any button message.
                alertController.B.obtainMessage(1, alertController.b).sendToTarget();
                return;
            case 14:
                ((h.b_2) this.target).a();
                return;
            case 15:
                // Nothing happens when M or its c is null.
                v1_2 expandedPresenter = ((Toolbar) this.target).M;
                MenuItemImpl expandedItem = expandedPresenter == null ? null : expandedPresenter.c;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
            case 16:
                s_2 picker = (s_2) this.target;
                // Only the values 1 and 2 of a0 swap with each other. Any other value leaves the
                // picker unchanged.
                int selectorMode = picker.a0;
                if (selectorMode == 2) {
                    picker.R(1);
                    return;
                } else if (selectorMode == 1) {
                    picker.R(2);
                    return;
                } else {
                    return;
                }
            case 17:
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) view;
                t_2 menuPresenter = (t_2) this.target;
                com.google.android.material.internal.l_2 menuAdapter = menuPresenter.f;
                // f is set true only around the q call and reset to false afterwards. Both places
                // tolerate a null f.
                if (menuAdapter != null) {
                    menuAdapter.f = true;
                }
                MenuItemImpl itemData = navigationMenuItemView.getItemData();
                boolean performed = menuPresenter.d.q(itemData, menuPresenter, 0);
                boolean checkStateChanged = false;
                // j runs only for a checkable item whose q call returned true. That is also the
                // only case that calls e().
                if (itemData != null && itemData.isCheckable() && performed) {
                    menuPresenter.f.j(itemData);
                    checkStateChanged = true;
                }
                com.google.android.material.internal.l_2 menuAdapter2 = menuPresenter.f;
                if (menuAdapter2 != null) {
                    menuAdapter2.f = false;
                }
                if (checkStateChanged) {
                    menuPresenter.e();
                    return;
                }
                return;
            case 18:
                com.google.android.material.textfield.e clearTextHelper = (com.google.android.material.textfield.e) this.target;
                Editable text = clearTextHelper.a.getEditText().getText();
                // getText() may return null. d0.S still runs afterwards.
                if (text != null) {
                    text.clear();
                }
                TextInputLayout textInputLayout = clearTextHelper.a;
                d0.S(textInputLayout, textInputLayout.f0, textInputLayout.h0);
                return;
            case 19:
                com.google.android.material.textfield.m_2 dropdownHelper = (com.google.android.material.textfield.m_2) this.target;
                com.google.android.material.textfield.m_2.d(dropdownHelper, (AutoCompleteTextView) dropdownHelper.a.getEditText());
                return;
            default:
                com.google.android.material.textfield.s_2 passwordToggle = (com.google.android.material.textfield.s_2) this.target;
                EditText editText = passwordToggle.a.getEditText();
                // With no EditText, neither the transformation change nor d0.S runs.
                if (editText != null) {
                    // getSelectionEnd() returns -1 when there is no selection, and the check below
                    // skips that case. Restoring the end keeps the cursor where it was before the
                    // transformation changed.
                    int selectionEnd = editText.getSelectionEnd();
                    editText.setTransformationMethod(com.google.android.material.textfield.s_2.d(passwordToggle) ? null : PasswordTransformationMethod.getInstance());
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd);
                    }
                    TextInputLayout textInputLayout2 = passwordToggle.a;
                    d0.S(textInputLayout2, textInputLayout2.f0, textInputLayout2.h0);
                    return;
                }
                return;
        }
    }
}
