/*
 * Handles taps for many kinds of views through one class. The kind given at construction picks a
 * branch of onClick, and target is cast to whatever that branch needs, so a listener built with a
 * mismatched target throws ClassCastException on its first click. Kinds 0 to 4 serve list rows:
 * each finds the clicked row's position, hides the host activity's searchView, logs a
 * SELECT_CONTENT analytics event with the item's display name, and shows a new fragment carrying
 * the item under the "arg" key. Kinds 5 to 11 hide a text view on an activity. The rest drive
 * drawer, action mode, toolbar, navigation menu and text field widgets, while kinds 13, 16 and 19
 * do nothing.
 */
package app.boardresult.ui;


import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.boardresult.ui2.TenthDateSheetFragment;
import app.boardresult.ui2.TenthPaperFragment;
import app.boardresult.ui2.TenthResultFragment;
import app.boardresult.ui2.TwelfthDateSheetFragment;
import app.boardresult.ui2.TwelfthPaperFragment;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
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

public final class ItemClickListener implements View.OnClickListener {
    /**
     * BoardItemAdapter uses kinds 0, 1, 3 and 4, and ResultAdapter uses 2. Any value outside 0 to
     * 19 falls through to the password-toggle branch.
     */
    public final int kind;
    /**
     * An adapter for kinds 0 to 4, an activity for kinds 5 to 11, and a DrawerLayout, ActionMode,
     * Toolbar, NavigationMenuPresenter or TextInputLayout for the widget kinds.
     */
    public final Object target;

    public ItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BoardItemAdapter boardItemAdapter = (BoardItemAdapter) this.target;
                ((TenthDateSheetActivity) boardItemAdapter.context).searchView.setVisibility(View.GONE);
                // This adapter has no extra rows, so the adapter position indexes items directly.
                // A view with no current adapter position yields -1, and get then throws
                // IndexOutOfBoundsException.
                int dateSheet10Position = boardItemAdapter.recyclerView.getChildAdapterPosition(view);
                DateSheet10th dateSheet10 = (DateSheet10th) boardItemAdapter.items.get(dateSheet10Position);
                Bundle bundle = new Bundle();
                // The item_name parameter carries the display name, so the analytics event records
                // which entry was chosen.
                bundle.putString("item_name", dateSheet10.getDisplayName());
                boardItemAdapter.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                TenthDateSheetFragment tenthDateSheetFragment = new TenthDateSheetFragment();
                Bundle bundle2 = new Bundle();
                // The fragment gets the whole item as a Parcelable, so it reads its data from its
                // own arguments rather than from this adapter's list.
                bundle2.putParcelable("arg", dateSheet10);
                tenthDateSheetFragment.setArguments(bundle2);
                FragmentManager fragmentManager = ((AppCompatActivity) boardItemAdapter.context).getSupportFragmentManager();
                // The same fragment instance goes through two separate transactions. Each is
                // committed before the next is built, and the calls keep this order.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(tenthDateSheetFragment);
                // commit only schedules the transaction on the main thread, and it throws
                // IllegalStateException if the activity has already saved its state.
                transaction.commit();
                FragmentTransaction transaction2 = fragmentManager.beginTransaction();
                // This branch adds into fcvReviewContainer, while the other list branches use
                // main_list_frame. add puts the fragment on top of whatever the container already
                // holds instead of replacing it.
                transaction2.add(R.id.fcvReviewContainer, tenthDateSheetFragment);
                transaction2.commit();
                return;
            case 1:
                BoardItemAdapter boardItemAdapter2 = (BoardItemAdapter) this.target;
                ((TenthPaperActivity) boardItemAdapter2.context).searchView.setVisibility(View.GONE);
                // Same steps as kind 0 for a Paper10th row; here the context must be a
                // TenthPaperActivity.
                Paper10th paper10 = (Paper10th) boardItemAdapter2.items.get(boardItemAdapter2.recyclerView.getChildAdapterPosition(view));
                Bundle bundle3 = new Bundle();
                bundle3.putString("item_name", paper10.getDisplayName());
                boardItemAdapter2.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle3);
                TenthPaperFragment tenthPaperFragment = new TenthPaperFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putParcelable("arg", paper10);
                tenthPaperFragment.setArguments(bundle4);
                FragmentManager fragmentManager2 = ((AppCompatActivity) boardItemAdapter2.context).getSupportFragmentManager();
                FragmentTransaction transaction3 = fragmentManager2.beginTransaction();
                transaction3.remove(tenthPaperFragment);
                transaction3.commit();
                FragmentTransaction transaction4 = fragmentManager2.beginTransaction();
                // The fragment is added over the list inside main_list_frame.
                transaction4.add(R.id.main_list_frame, tenthPaperFragment);
                transaction4.commit();
                return;
            case 2:
                ResultAdapter resultAdapter = (ResultAdapter) this.target;
                ((TenthResultActivity) resultAdapter.context).searchView.setVisibility(View.GONE);
                int resultPosition = resultAdapter.recyclerView.getChildAdapterPosition(view);
                // Example: with five results the list has six rows. A tap on position 5 reads
                // results[4], and a tap on position 2 reads results[2]. Position 3 is the ad card,
                // which ResultAdapter gives no listener, so it never reaches this branch.
                ArrayList results = resultAdapter.results;
                // the list position is shifted by one after the native ad row at index 3
                Result10th result10 = (Result10th) results.get(resultPosition > 3 ? resultPosition - 1 : resultPosition);
                Bundle bundle5 = new Bundle();
                bundle5.putString("item_name", result10.getDisplayName());
                resultAdapter.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle5);
                TenthResultFragment tenthResultFragment = new TenthResultFragment();
                Bundle bundle6 = new Bundle();
                bundle6.putParcelable("arg", result10);
                tenthResultFragment.setArguments(bundle6);
                FragmentManager fragmentManager3 = ((AppCompatActivity) resultAdapter.context).getSupportFragmentManager();
                FragmentTransaction transaction5 = fragmentManager3.beginTransaction();
                transaction5.remove(tenthResultFragment);
                // Unlike the other list branches, this one commits both with commitAllowingStateLoss.
                transaction5.commitAllowingStateLoss();
                FragmentTransaction transaction6 = fragmentManager3.beginTransaction();
                transaction6.add(R.id.main_list_frame, tenthResultFragment);
                // commitAllowingStateLoss does not throw after the state is saved, but the
                // transaction can be lost if the activity is later restored from that state.
                transaction6.commitAllowingStateLoss();
                return;
            case 3:
                BoardItemAdapter boardItemAdapter3 = (BoardItemAdapter) this.target;
                ((TwealthDateSheetActivity) boardItemAdapter3.context).searchView.setVisibility(View.GONE);
                int dateSheet12Position = boardItemAdapter3.recyclerView.getChildAdapterPosition(view);
                DateSheet12th dateSheet12 = (DateSheet12th) boardItemAdapter3.items.get(dateSheet12Position);
                Bundle bundle7 = new Bundle();
                bundle7.putString("item_name", dateSheet12.getDisplayName());
                boardItemAdapter3.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle7);
                TwelfthDateSheetFragment twelfthDateSheetFragment = new TwelfthDateSheetFragment();
                Bundle bundle8 = new Bundle();
                bundle8.putParcelable("arg", dateSheet12);
                twelfthDateSheetFragment.setArguments(bundle8);
                FragmentManager fragmentManager4 = ((AppCompatActivity) boardItemAdapter3.context).getSupportFragmentManager();
                FragmentTransaction transaction7 = fragmentManager4.beginTransaction();
                transaction7.remove(twelfthDateSheetFragment);
                transaction7.commit();
                FragmentTransaction transaction8 = fragmentManager4.beginTransaction();
                transaction8.add(R.id.main_list_frame, twelfthDateSheetFragment);
                transaction8.commit();
                return;
            case 4:
                BoardItemAdapter boardItemAdapter4 = (BoardItemAdapter) this.target;
                ((TwelfthPaperActivity) boardItemAdapter4.context).searchView.setVisibility(View.GONE);
                int paper12Position = boardItemAdapter4.recyclerView.getChildAdapterPosition(view);
                Paper12th paper12 = (Paper12th) boardItemAdapter4.items.get(paper12Position);
                Bundle bundle9 = new Bundle();
                bundle9.putString("item_name", paper12.getDisplayName());
                boardItemAdapter4.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle9);
                TwelfthPaperFragment twelfthPaperFragment = new TwelfthPaperFragment();
                Bundle bundle10 = new Bundle();
                bundle10.putParcelable("arg", paper12);
                twelfthPaperFragment.setArguments(bundle10);
                FragmentManager fragmentManager5 = ((AppCompatActivity) boardItemAdapter4.context).getSupportFragmentManager();
                FragmentTransaction transaction9 = fragmentManager5.beginTransaction();
                transaction9.remove(twelfthPaperFragment);
                transaction9.commit();
                FragmentTransaction transaction10 = fragmentManager5.beginTransaction();
                transaction10.add(R.id.main_list_frame, twelfthPaperFragment);
                transaction10.commit();
                return;
            // Each of kinds 5 to 11 only hides one result-type text view on the activity given as
            // target; the clicked view is not read.
            case 5:
                ((OtherResultActivity) this.target).resultTypeText.setVisibility(View.GONE);
                return;
            case 6:
                ((TenthDateSheetActivity) this.target).resultTypeText.setVisibility(View.GONE);
                return;
            case 7:
                ((TenthPaperActivity) this.target).resultTypeTextView.setVisibility(View.GONE);
                return;
            case 8:
                ((TenthResultActivity) this.target).resultTypeTextView.setVisibility(View.GONE);
                return;
            case 9:
                ((TwealthDateSheetActivity) this.target).resultTypeTextView.setVisibility(View.GONE);
                return;
            case 10:
                ((TwelfthPaperActivity) this.target).resultTypeTextView.setVisibility(View.GONE);
                return;
            case 11:
                ((TwelthResultActivity) this.target).resultTypeTextView.setVisibility(View.GONE);
                return;
            // Example: a hidden, unlocked drawer fails the first test and passes the second, so it
            // opens. A visible, unlocked drawer passes the first test, so it closes.
            case 12:
                // ActionBarDrawerToggle keeps its DrawerLayout private, so the layout is the target.
                DrawerLayout drawerLayout = (DrawerLayout) this.target;
                // Only the drawer on the start edge is acted on.
                int lockMode = drawerLayout.getDrawerLockMode(GravityCompat.START);
                // Locked open blocks this branch and locked closed blocks the next one. With the
                // drawer visible and locked closed, a click does nothing.
                if (drawerLayout.isDrawerVisible(GravityCompat.START) && lockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                    return;
                } else if (lockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
                    // Throws IllegalArgumentException when no view sits at the start gravity.
                    drawerLayout.openDrawer(GravityCompat.START);
                    return;
                } else {
                    return;
                }
            case 13:
                // AppCompat's alert button handler reads only AlertController state that is not
                // public, so nothing is done here.
                return;
            case 14:
                // The close button of an action mode's bar.
                ((ActionMode) this.target).finish();
                return;
            case 15:
                // Nothing happens when no action view is expanded.
                Toolbar toolbar = (Toolbar) this.target;
                if (toolbar.hasExpandedActionView()) {
                    toolbar.collapseActionView();
                    return;
                }
                return;
            case 16:
                // MaterialCalendar's day/year selector toggle is not public, so nothing is done here.
                return;
            case 17:
                // The item data is read from the clicked view, so this kind must be set as the
                // listener of a NavigationMenuItemView itself.
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) view;
                NavigationMenuPresenter menuPresenter = (NavigationMenuPresenter) this.target;
                // Updates are suspended only around the item call and resumed afterwards.
                menuPresenter.setUpdateSuspended(true);
                MenuItemImpl itemData = navigationMenuItemView.getItemData();
                // The presenter's menu is not public; for a navigation item, performing the item's
                // action comes down to invoking the enabled item.
                boolean performed = itemData != null && itemData.isEnabled() && itemData.invoke();
                boolean checkStateChanged = false;
                // Only a checkable item whose call returned true is checked, and only then is the
                // menu view updated.
                if (itemData != null && itemData.isCheckable() && performed) {
                    menuPresenter.setCheckedItem(itemData);
                    checkStateChanged = true;
                }
                menuPresenter.setUpdateSuspended(false);
                if (checkStateChanged) {
                    menuPresenter.updateMenuView(false);
                    return;
                }
                return;
            case 18:
                // Clear-text end icon; its delegate is not public, so the layout is the target.
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                Editable text = textInputLayout.getEditText().getText();
                // getText() may return null.
                if (text != null) {
                    // Editable.clear empties the text in place, so the EditText's text watchers
                    // see the change.
                    text.clear();
                }
                return;
            case 19:
                // The dropdown end icon toggles state private to its delegate, so nothing is done here.
                return;
            default:
                // Password toggle end icon; its delegate is not public, so the layout is the target.
                EditText editText = ((TextInputLayout) this.target).getEditText();
                // With no EditText nothing changes.
                if (editText != null) {
                    // The cursor end is read before the swap and put back after it, so the cursor
                    // stays where it was. A value of -1 means there is no selection to restore.
                    int selectionEnd = editText.getSelectionEnd();
                    // Example: while the text is masked, the method is a
                    // PasswordTransformationMethod, so null is set and the text shows plainly. Any
                    // other method, including none, switches to masking.
                    editText.setTransformationMethod(editText.getTransformationMethod() instanceof PasswordTransformationMethod ? null : PasswordTransformationMethod.getInstance());
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd);
                    }
                    return;
                }
                return;
        }
    }
}
