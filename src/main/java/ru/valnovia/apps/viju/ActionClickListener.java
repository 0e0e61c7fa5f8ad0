/*
 * Routes a view click to one of eleven actions, chosen by the kind that each constructor fixes
 * together with the two objects the action needs. Every constructor assigns its own kind from 0 to
 * 10 and stores its arguments in the final first and second fields. onClick can therefore cast
 * them back to exactly those types. Kind 10 has no case label and falls to default. Most kinds
 * forward the clicked item to a callback held by an adapter, delegate or view-holder set. The
 * player menu, support form, attachment and error-message kinds do more work inline.
 */
package ru.valnovia.apps.viju;

import android.view.View;
import android.widget.PopupMenu;

import ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.databinding.FullScreenVideoPlayerMenuItemLayoutBinding;
import ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.ui.widget.FullScreenVideoPlayerMenuItemView;
import ru.vellanix.apps.tv1000play.feature.support.databinding.SupportChatFragmentLayoutBinding;

// Click listener shared by several screens; kind selects the action performed.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick; it is set once by a constructor and never changes.
     */
    public final int kind;
    /**
     * first and second hold the constructor's two arguments in order, so their real types depend
     * on kind.
     */
    public final Object first;
    public final Object second;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ItemClickAdapter adapter = (ItemClickAdapter) first;
                ClickableItem item = (ClickableItem) second;
                adapter.onItemClick.invoke(item);
                return;
            }
            case 1: {
                CatalogTapeAdapter adapter = (CatalogTapeAdapter) first;
                ViewBindingAdapterDelegate.BindingViewHolder holder = (ViewBindingAdapterDelegate.BindingViewHolder) second;
                // The filter is read from the holder when the click happens, so it is whatever
                // item the holder is bound to at tap time, not when the listener was made.
                UiFastFilter item = (UiFastFilter) holder.getItem();
                ((OneArgFunction) adapter.onItemClick).invoke(item);
                return;
            }
            case 2: {
                ContinueWatchingAdapter adapter = (ContinueWatchingAdapter) first;
                ContinueWatchingItem item = (ContinueWatchingItem) second;
                adapter.onItemClick.invoke(item);
                return;
            }
            case 3: {
                PromoBannerAdapterDelegate delegate = (PromoBannerAdapterDelegate) first;
                ViewBindingAdapterDelegate.BindingViewHolder holder = (ViewBindingAdapterDelegate.BindingViewHolder) second;
                // The offer comes from the item bound to the holder at click time.
                delegate.getOnPromoClick().invoke(((PromoItem) holder.getItem()).getOffer());
                return;
            }
            case 4: {
                ViewBindingAdapterDelegate.BindingViewHolder holder = (ViewBindingAdapterDelegate.BindingViewHolder) first;
                PlayerMenuAdapter adapter = (PlayerMenuAdapter) second;
                PlayerMenuItem item = (PlayerMenuItem) holder.getItem();
                // The toggle is skipped when the selected count is negative or selecting the item
                // would exceed maxSelection. The
                // selection map below is still updated from the item's unchanged state.
                toggle: {
                    // With multi-selection the item is toggled only while the selection limit allows it.
                    if (adapter.multiSelect) {
                        int maxSelection = adapter.maxSelection;
                        int selectedCount = adapter.selectedItems.size();
                        // Example with maxSelection 3 and three items already selected: tapping an
                        // unchecked checkable item fails every test and skips the toggle. Tapping
                        // a checked item passes because item.checked is true, so it can still be
                        // deselected. A non-checkable item always passes.
                        if (!(selectedCount >= 0
                                && (selectedCount < maxSelection || item.checked || !item.checkable))) {
                            break toggle;
                        }
                    }
                    item.checked = !item.checked;
                    FullScreenVideoPlayerMenuItemView itemName =
                            ((FullScreenVideoPlayerMenuItemLayoutBinding) holder.getBinding()).itemView;
                    // The name icon is shown only for a checkable item that is now checked;
                    // INVISIBLE keeps its layout space.
                    itemName.setVisibilityNameIcon(!item.checkable || !item.checked ? View.INVISIBLE : View.VISIBLE);
                }
                // Checkable items in multi-select mode only update the selection map and never
                // reach onItemClick. Every other item is forwarded, including a checkable one when
                // multiSelect is off.
                if (adapter.multiSelect && item.checkable) {
                    if (item.checked) {
                        // Keys are item.hashCode(), so two items with the same hash share one
                        // entry and the later put replaces the earlier.
                        adapter.selectedItems.put(item.hashCode(), item);
                    } else {
                        adapter.selectedItems.remove(Integer.valueOf(item.hashCode()));
                    }
                } else {
                    adapter.onItemClick.invoke(item);
                }
                return;
            }
            case 5: {
                SupportChatFragment fragment = (SupportChatFragment) first;
                SupportChatFragmentLayoutBinding binding = (SupportChatFragmentLayoutBinding) second;
                SupportChatViewModel viewModel = fragment.getViewModel();
                // String.valueOf turns a null getText result into the text "null" instead of
                // throwing.
                String email = String.valueOf(binding.supportEmail.getText());
                String name = String.valueOf(binding.supportName.getText());
                // Validation uses the email as typed. An invalid address skips all of the chat
                // setup and goes straight to hiding the keyboard, with no message posted here.
                if (((EmailValidator) viewModel.emailValidator.getValue()).isValid(email)) {
                    // SUBMIT is sent before the chat setup, so it goes out even when a later step
                    // throws.
                    viewModel.events.send(SupportEvent.SUBMIT);
                    // Email without whitespace characters.
                    StringBuilder builder = new StringBuilder();
                    int length = email.length();
                    for (int i = 0; i < length; i++) {
                        char charAt = email.charAt(i);
                        if (!TextExtensions.isWhitespace(charAt)) {
                            builder.append(charAt);
                        }
                    }
                    // Only the chat configuration gets this stripped form; setEmail below stores
                    // the text as typed.
                    String clientEmail = builder.toString();
                    ChatConfiguration configuration = new ChatConfiguration("https://pubsubsec.usedesk.ru:443", null,
                            "YOUR_COMPANY_ID", "YOUR_CHANNEL_ID", 0, null, clientEmail,
                            null, null, null, null, null, null, false, null, null, 65458);
                    // An empty name field leaves the configuration as built. A non-empty one is
                    // copied through copyWithDefaults with the name filled in.
                    ChatConfiguration chatConfiguration = name.length() > 0
                            ? ChatConfiguration.copyWithDefaults(configuration, null, null, null, null, 0, null, null, name,
                            null, null, null, null, null, false, null, null, 65407) : configuration;
                    // The steps run in order, so a failure in navigation or storage leaves the
                    // chat configuration already set. Any exception is reported through
                    // errorMessages with the email-not-valid string.
                    try {
                        ChatSdk.setConfiguration(chatConfiguration);
                        viewModel.router.navigateTo(ChatScreen.INSTANCE);
                        viewModel.userDataStorage.setEmail(email);
                        viewModel.userDataStorage.setName(name);
                    } catch (Exception e) {
                        viewModel.errorMessages.post(viewModel.resources.getString(R.string.support__email_not_valid));
                    }
                }
                // Runs for valid, invalid and failed submissions alike.
                KeyboardUtils.hideKeyboard(view);
                return;
            }
            case 6: {
                OneArgFunction clickAction = (OneArgFunction) first;
                ClickableItemDelegate.ItemViewHolder holder = (ClickableItemDelegate.ItemViewHolder) second;
                clickAction.invoke(holder.getItem());
                return;
            }
            case 7: {
                AttachmentsBinder binder = (AttachmentsBinder) first;
                AttachmentItem fileInfo = (AttachmentItem) second;
                ChatViewModel viewModel = binder.viewModel;
                // The click event reaches the view model first. openFile is then called with the
                // current session id, and its result is launched against the view model.
                viewModel.onEvent(new FileClickEvent(fileInfo));
                CoroutineLaunchers.launch(viewModel,
                        viewModel.fileInteractor.openFile(viewModel.sessionProvider.getSession().id), null, null, 6, null);
                return;
            }
            case 8: {
                MessageButtonsAdapter adapter = (MessageButtonsAdapter) first;
                MessageButton button = (MessageButton) second;
                adapter.onButtonClick.invoke(button);
                return;
            }
            case 9: {
                ViewHolders viewHolders = (ViewHolders) first;
                ViewHolders.MessageViewHolder holder = (ViewHolders.MessageViewHolder) second;
                viewHolders.onMessageClick.invoke(holder.message);
                return;
            }
            default: {
                ViewHolders viewHolders = (ViewHolders) first;
                OutgoingEvent clientMessage = (OutgoingEvent) second;
                // A new popup anchored to the clicked view is built on each click; its menu
                // choices go to ErrorMessageMenuListener together with this outgoing message.
                PopupMenu menu = new PopupMenu(view.getContext(), view);
                menu.inflate(R.menu.usedesk_messages_error_popup);
                menu.setOnMenuItemClickListener(new ErrorMessageMenuListener(viewHolders, clientMessage));
                menu.show();
                return;
            }
        }
    }

    public ActionClickListener(AttachmentsBinder first, AttachmentItem second) {
        kind = 7;
        this.first = first;
        this.second = second;
    }

    public ActionClickListener(ViewHolders first, ViewHolders.MessageViewHolder second) {
        kind = 9;
        this.first = first;
        this.second = second;
    }

    public ActionClickListener(ViewHolders first, OutgoingEvent second) {
        kind = 10;
        this.first = first;
        this.second = second;
    }

    public ActionClickListener(SupportChatFragment first, SupportChatFragmentLayoutBinding second) {
        kind = 5;
        this.first = first;
        this.second = second;
    }

    public ActionClickListener(MessageButtonsAdapter first, MessageButton second) {
        kind = 8;
        this.first = first;
        this.second = second;
    }

    public ActionClickListener(ItemClickAdapter first, ClickableItem second) {
        kind = 0;
        this.first = first;
        this.second = second;
    }

    public ActionClickListener(CatalogTapeAdapter first, ViewBindingAdapterDelegate.BindingViewHolder second) {
        kind = 1;
        this.first = first;
        this.second = second;
    }

    public ActionClickListener(PromoBannerAdapterDelegate first, ViewBindingAdapterDelegate.BindingViewHolder second) {
        kind = 3;
        this.first = first;
        this.second = second;
    }

    public ActionClickListener(OneArgFunction first, ClickableItemDelegate.ItemViewHolder second) {
        kind = 6;
        this.first = first;
        this.second = second;
    }

    public ActionClickListener(ViewBindingAdapterDelegate.BindingViewHolder first, PlayerMenuAdapter second) {
        kind = 4;
        this.first = first;
        this.second = second;
    }

    public ActionClickListener(ContinueWatchingAdapter first, ContinueWatchingItem second) {
        kind = 2;
        this.first = first;
        this.second = second;
    }
}
