/*
 * Routes toolbar menu clicks, boolean permission results and deep-link callbacks from many screens
 * through one listener class. Each constructor records the owner and a numeric kind, and each
 * callback switches on kind (or casts directly) to pick the branch for that owner. Menu clicks
 * close a screen through the view model's router, open search, or drive the account action.
 * Boolean results either run a granted action or show a snackbar. Deep links may rewrite the
 * activity intent before it goes to the link dispatcher. The owner must match the branch a
 * callback takes, because each branch casts owner to the type it expects.
 */
package ru.valnovia.apps.viju;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.util.Objects;

import ru.vellanix.apps.tv1000play.ui.RootActivity;

/**
 * Shared listener; {@link #kind} tells which owner type was passed to the constructor
 * and so which branch of each callback runs.
 */
public final class ActionListener implements
        Toolbar.OnMenuItemClickListener,
        ResultHandler,
        LinkSession.InitListener {

    /**
     * Owner discriminator set once by the chosen constructor, from 0 for LoginFragment2 up to 12
     * for CameraPermissionDialog; the callbacks switch on it.
     */
    public final int kind;
    /**
     * The screen or dialog that built this listener; each branch casts it back to the type its
     * kind implies.
     */
    public final Object owner;

    @Override
	public boolean onMenuItemClick(MenuItem item) {
        // Any kind other than 0 to 5 takes the default branch, which treats the owner as a
        // MainFragment. Every branch returns true, so the click is reported as handled even when
        // the item id matches nothing.
        switch (kind) {
            case 0: {
                LoginFragment2 fragment = (LoginFragment2)this.owner;
                if (item.getItemId() == R.id.action_close) {
                    Toolbar toolbar = fragment.getBinding().toolbar;
                    KeyboardUtils.hideKeyboard(toolbar, false, 1);
                    fragment.getViewModel().router.exit();
                }

                return true;
            }
            case 1: {
                PasswordFragment fragment = (PasswordFragment)this.owner;
                if (item.getItemId() == R.id.action_close) {
                    fragment.getViewModel().router.exit();
                    Toolbar toolbar = fragment.getBinding().toolbar;
                    // Here the router exits before the keyboard is hidden, the reverse of the
                    // order in cases 0 and 3.
                    KeyboardUtils.hideKeyboard(toolbar, false, 1);
                }

                return true;
            }
            case 2: {
                LoginFragment fragment = (LoginFragment)this.owner;
                if (item.getItemId() == R.id.action_close) {
                    // Unlike cases 0, 1 and 3, closing this screen hides no keyboard.
                    fragment.getViewModel().router.exit();
                }

                return true;
            }
            case 3: {
                SetNewPasswordFragment fragment = (SetNewPasswordFragment)this.owner;
                if (item.getItemId() == R.id.action_close) {
                    Toolbar toolbar = fragment.getBinding().toolbar;
                    KeyboardUtils.hideKeyboard(toolbar, false, 1);
                    fragment.getViewModel().router.exit();
                }

                return true;
            }
            case 4: {
                SelectableFilterFragment fragment = (SelectableFilterFragment)this.owner;
                if (item.getItemId() == R.id.menu_action_search) {
                    // The search item does not navigate here; it posts the Empty content state to
                    // the view model's state.
                    fragment.getViewModel().state.post(ContentState2.Empty.INSTANCE);
                }

                return true;
            }
            case 5: {
                CatalogFragment fragment = (CatalogFragment)this.owner;
                if (item.getItemId() == R.id.menu_action_search) {
                    fragment.getViewModel().navigator.openSearch();
                }

                return true;
            }
            default: {
                MainFragment fragment = (MainFragment)this.owner;
                if (item.getItemId() == R.id.action_account) {
                    MainViewModel viewModel = fragment.getViewModel();
                    // lastOf reads the most recently posted account state, which is then compared
                    // with the InProgress singleton.
                    Object lastState = ContentMappersKt.lastOf(viewModel.accountState);
                    AccountActionState.InProgress inProgress = AccountActionState.InProgress.INSTANCE;
                    // Ignore repeated clicks while an account action is already running.
                    if (!Objects.equals(lastState, inProgress)) {
                        if (viewModel.account.isAuthorized()) {
                            // InProgress is posted before logout starts, so a click that arrives
                            // while logout runs fails the guard above and does nothing.
                            viewModel.accountState.post(inProgress);
                            // Logout runs in the view model's scope, and its outcome goes to a
                            // HostStateHandler built on the same view model.
                            Coroutines.launch(
                                    viewModel.account.logout(true),
                                    BundleKt.getViewModelScope(viewModel),
                                    new HostStateHandler(viewModel));
                        } else {
                            // A signed-out user is sent to authorization instead; no state is
                            // posted, so later clicks still pass the guard.
                            viewModel.navigator.openAuth();
                        }
                    }
                }
                // The profile item, shown to a signed-in user only, opens the account screen.
                if (item.getItemId() == R.id.action_profile) {
                    fragment.getViewModel().navigator.openAccount();
                }

                return true;
            }
        }
    }

    @Override
    public void onValueChanged(Object value) {
        // Kind 9 handles a download permission result; every other kind takes the default branch,
        // which treats the owner as a CameraPermissionDialog. In both branches value must be a
        // non-null Boolean, or the cast and unboxing throw.
        switch (kind) {
            default: {
                CameraPermissionDialog dialog = (CameraPermissionDialog)this.owner;
                Boolean isGranted = (Boolean)value;
                if (isGranted.booleanValue()) {
                    // When permission is granted, the dialog's stored callback runs and nothing
                    // else happens.
                    dialog.onResult.invoke();
                } else {
                    // When permission is denied, the snackbar's colors and texts come from theme
                    // attributes of this style, read through a ThemeAttrs bound to the fragment's
                    // context.
                    int themeId = ThemeAttrs.resolveAttr(R.style.Usedesk_Common_No_Permission_Snackbar);
                    Context context = dialog.fragment.requireContext();
                    ThemeAttrs reader = new ThemeAttrs(context, themeId);
                    View view = dialog.fragment.requireView();
                    int backgroundColor = reader.getColor(R.attr.usedesk_background_color_1);
                    String messageText = reader.getNonNullString(R.attr.usedesk_text_1);
                    int messageColor = reader.getColor(R.attr.usedesk_text_color_1);
                    String actionText = reader.getNonNullString(R.attr.usedesk_text_2);
                    int actionColor = reader.getColor(R.attr.usedesk_text_color_2);
                    Snackbar snackbar = SnackbarUtilsKt.makeSnackbar(view, backgroundColor, messageText, messageColor);
                    ((TextView)snackbar.getView().findViewById(R.id.snackbar_text)).setGravity(8388611);
                    // The action button gets a SendClickListener built on this snackbar. Its text
                    // color is set through the SnackbarContentLayout, which the cast expects as
                    // the snackbar view's first child.
                    snackbar.setAction(actionText, new SendClickListener(snackbar));
                    ((SnackbarContentLayout)((ViewGroup)snackbar.getView()).getChildAt(0)).getActionView().setTextColor(actionColor);
                    snackbar.show();
                }

                return;
            }
            case 9: {
                SupportFileViewFragment fragment = (SupportFileViewFragment)this.owner;
                Boolean granted = (Boolean)value;
                if (granted.booleanValue()) {
                    ChannelStateHolder viewModel = fragment.getViewModel();
                    String savedFilter = viewModel.currentQuery;
                    String lastQuery = viewModel.lastQuery;
                    // A download needs both the current and the last query, and a granted result
                    // does nothing if either is null. Example: currentQuery "a" with lastQuery
                    // null gives no download and no post.
                    if (savedFilter != null && lastQuery != null) {
                        viewModel.scope.download(savedFilter, lastQuery);
                        // After the download starts, lastQuery is posted to stateFlow.
                        viewModel.stateFlow.post(lastQuery);
                    }
                } else {
                    String message = fragment.getString(R.string.support__need_permission_to_download);
                    NetUtilsKt.showSnackbarForFragment(fragment, message, null, null, 6);
                }
                return;
            }
        }
    }

    @Override
    public void handleDeepLink(JsonObject2 deepLinkGoogleIm, DeepLinkError deepLinkMoengage) {
        // Whatever kind is, owner is cast to RootActivity here.
        RootActivity thiz = (RootActivity) owner;
        // A null payload leaves both values null, which skips the intent rewrite below.
        String contentType = deepLinkGoogleIm == null ? null : deepLinkGoogleIm.getString("action");
        String contentId = deepLinkGoogleIm == null ? null : deepLinkGoogleIm.getString("content_id");
        // Only a link with both an action and a content id replaces the intent data.
        if (!(contentType == null || contentType.length() == 0 || (contentId == null || contentId.length() == 0))) {
            LinkProvider linkProvider = thiz.getComponent().getLinkProvider();
            Intent intent = thiz.getIntent();
            Uri linkBranch;
            // The content type's ordinal picks the link: 0 builds a movie link, 1 a serial link,
            // and any other type throws IllegalStateException. Example: content_id "42" with a
            // type of ordinal 1 sets the intent data to getSerialLink("42").
            int ordinal = ContentTypeMapper.fromName(contentType).ordinal();

            switch (ordinal) {
                case 0:
                    linkBranch = linkProvider.getMovieLink(contentId);
                    break;
                case 1:
                    linkBranch = linkProvider.getSerialLink(contentId);
                    break;
                default:
                    throw new IllegalStateException(StringUtils.concat("This action [", contentType, "] not support for deep link").toString());
            }

            intent.setData(linkBranch);
        }
        // Dispatch happens in every case, using the same intent object. If the link lacked an
        // action or an id, the activity's current intent data passes on unchanged.
        BranchLinkHandler branchLinkHandler = new BranchLinkHandler(thiz.getIntent(), thiz);
        RootComponent component = thiz.getComponent();
        component.getLinkDispatcher().dispatch(new BranchLinkAction(branchLinkHandler));
    }

    /**
     * Each constructor stores its owner and a fixed kind; the overload picked by the argument's
     * static type decides which callback branches run.
     */
    public ActionListener(LoginFragment2 owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public ActionListener(PasswordFragment owner) {
        this.kind = 1;
        this.owner = owner;
    }

    public ActionListener(LoginFragment owner) {
        this.kind = 2;
        this.owner = owner;
    }

    public ActionListener(SetNewPasswordFragment owner) {
        this.kind = 3;
        this.owner = owner;
    }

    public ActionListener(SelectableFilterFragment owner) {
        this.kind = 4;
        this.owner = owner;
    }

    public ActionListener(CatalogFragment owner) {
        this.kind = 5;
        this.owner = owner;
    }

    public ActionListener(ResultHost owner) {
        this.kind = 6;
        this.owner = owner;
    }

    public ActionListener(MainFragment owner) {
        this.kind = 7;
        this.owner = owner;
    }

    public ActionListener(TabFragment owner) {
        this.kind = 8;
        this.owner = owner;
    }

    public ActionListener(SupportFileViewFragment owner) {
        this.kind = 9;
        this.owner = owner;
    }

    public ActionListener(TabItemFragment owner) {
        this.kind = 10;
        this.owner = owner;
    }

    public ActionListener(RootActivity owner) {
        this.kind = 11;
        this.owner = owner;
    }

    public ActionListener(CameraPermissionDialog owner) {
        this.kind = 12;
        this.owner = owner;
    }
}
