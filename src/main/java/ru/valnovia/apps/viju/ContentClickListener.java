/*
 * One click listener serves two unrelated views: the constructor fixes variant and stores its
 * captured objects in four untyped slots, which onClick casts back. The video path hands the
 * holder's file to the adapter's MediaPlayerAdapter along with the holder's container and both
 * callbacks, then updates the holder's state. The quiz path flips the bound item's selection,
 * animates its selected container in or out inside the parent, and reports the new state to the
 * delegate.
 */
package ru.valnovia.apps.viju;

import android.view.View;
import android.view.ViewGroup;

import ru.vellanix.apps.tv1000play.feature.mobile.onboarding.quiz.databinding.QuizOnboardingContentItemBinding;
import ru.usedesk.chat_gui.chat.MediaPlayerAdapter;

public final class ContentClickListener implements View.OnClickListener {
    // 0 toggles quiz content selection, 1 starts video playback
    public final int variant;
    /**
     * What these slots hold depends on variant; each branch of onClick casts them back to the
     * types that its constructor took.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ContentClickListener(ViewHolders adapter, ViewHolders.VideoHolder holder, NoArgFunction doOnCancelPlay, OneArgFunction doOnControlsVisibilityChanged) {
        this.variant = 1;
        this.first = adapter;
        this.second = holder;
        this.third = doOnCancelPlay;
        this.fourth = doOnControlsVisibilityChanged;
    }

    public ContentClickListener(BindingAdapter.BindingViewHolder holder, QuizContentDelegate delegate, QuizOnboardingContentItemBinding binding, ViewGroup parent) {
        this.variant = 0;
        this.first = holder;
        this.second = delegate;
        this.third = binding;
        this.fourth = parent;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {

            // Any variant other than 0 lands here; the constructors only ever set 0 or 1.
            default: {
                ViewHolders adapter = (ViewHolders) this.first;
                ViewHolders.VideoHolder holder = (ViewHolders.VideoHolder) this.second;
                NoArgFunction doOnCancelPlay = (NoArgFunction) this.third;
                OneArgFunction doOnControlsVisibilityChanged = (OneArgFunction) this.fourth;
                int type = ViewHolders.VideoHolder.TYPE;
                NullChecks.checkParameter(adapter, "this$0");
                NullChecks.checkParameter(holder, "this$1");
                NullChecks.checkParameter(doOnCancelPlay, "$doOnCancelPlay");
                NullChecks.checkParameter(doOnControlsVisibilityChanged, "$doOnControlsVisibilityChanged");
                MediaPlayerAdapter player = adapter.mediaPlayerAdapter;
                ViewGroup container = holder.binding.container;
                ChatFileInfo file = holder.usedeskFile;
                // A click that comes before the holder's file is set goes to
                // NullChecks.throwUninitialized instead of starting playback.
                if (file == null) {
                    NullChecks.throwUninitialized("usedeskFile");
                    throw null;
                }

                player.a(container, file.content, file.name, MediaPlayerAdapter.c.VIDEO, doOnCancelPlay, doOnControlsVisibilityChanged);
                ViewHolders.VideoHolder.updateState(holder, false, false, false, true, 7, null);
                return;
            }

            case 0: {
                BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) this.first;
                QuizContentDelegate delegate = (QuizContentDelegate) this.second;
                QuizOnboardingContentItemBinding binding = (QuizOnboardingContentItemBinding) this.third;
                ViewGroup parent = (ViewGroup) this.fourth;
                NullChecks.checkParameter(holder, "$this_apply");
                NullChecks.checkParameter(delegate, "this$0");
                NullChecks.checkParameter(binding, "$this_with");
                NullChecks.checkParameter(parent, "$parent");
                UiQuizContent content = (UiQuizContent) holder.getItemAs();
                // Flips the stored selection: an unselected item becomes selected, its container
                // turns visible and the delegate receives true.
                boolean selected = !content.isSelected();
                content.setSelected(selected);
                View container = binding.selectedContainer;
                NullChecks.checkExpression(container, "quizOnboardingContentSelectedContainer");
                ViewTransition transition = new DefaultViewTransition();
                transition.duration = 250L;
                transition.targets.add(container);
                // The transition is begun on parent before the visibility change below, so that
                // change is the one it animates.
                ViewTransitions.beginDelayed(parent, transition);
                // 0 and 8 are View.VISIBLE and View.GONE, so a deselected item's container takes
                // no space.
                container.setVisibility(selected ? 0 : 8);
                delegate.onSelectionChanged.invoke(content, selected);
                return;
            }
        }
    }
}
