/*
 * Binds the kinoms_tape_layout screen: a ConstraintLayout root with a back ImageView, a title
 * TextView, a SwipeRefreshLayout, a RecyclerView, two onboarding ImageViews and two RelativeLayout
 * containers. The inflate overloads inflate the layout without attaching, add it to parent if
 * asked, and pass the root to bind. bind checks eight ids in a fixed order and throws a
 * NullPointerException naming the first null one; otherwise it builds the binding, whose only
 * state is these final references. c() returns the root.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.kinomstape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class KinomsTapeLayoutBinding implements nz4 {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView handOnboardingImage;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tapeTitleText;

    @NonNull
    public final ImageView onboardingAnimationIcon;

    @NonNull
    public final RelativeLayout recomendationOnboardingContainer;

    @NonNull
    public final RecyclerView recyclerKinoms;

    @NonNull
    public final RelativeLayout swipeOnboardingContainer;

    /**
     * Keeps each argument as given, in the same order bind passes them; no validation happens
     * here.
     */
    public KinomsTapeLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backButton, @NonNull ImageView handOnboardingImage,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tapeTitleText,
            @NonNull ImageView onboardingAnimationIcon,
            @NonNull RelativeLayout recomendationOnboardingContainer,
            @NonNull RecyclerView recyclerKinoms,
            @NonNull RelativeLayout swipeOnboardingContainer) {
        this.rootLayout = rootView;
        this.backButton = backButton;
        this.handOnboardingImage = handOnboardingImage;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tapeTitleText = tapeTitleText;
        this.onboardingAnimationIcon = onboardingAnimationIcon;
        this.recomendationOnboardingContainer = recomendationOnboardingContainer;
        this.recyclerKinoms = recyclerKinoms;
        this.swipeOnboardingContainer = swipeOnboardingContainer;
    }

    @Override
    @NonNull
    public View c() {
        return rootLayout;
    }

    @NonNull
    public static KinomsTapeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KinomsTapeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as this layout's root. With true, the parent
        // would come back and bind would look for the children inside it.
        View root = inflater.inflate(R.layout.kinoms_tape_layout, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KinomsTapeLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Each failed check breaks to the code after this block, while a full pass returns from
        // inside it, so the throw can be reached only through a break.
        missingId: {
            id = R.id.button_back;
            ImageView backButton = (ImageView) ib5.g(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.hand_onboarding;
            ImageView handOnboardingImage = (ImageView) ib5.g(rootView, id);
            if (handOnboardingImage == null) {
                break missingId;
            }

            id = R.id.kinoms_swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ib5.g(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.kinoms_tape_title;
            TextView tapeTitleText = (TextView) ib5.g(rootView, id);
            if (tapeTitleText == null) {
                break missingId;
            }

            id = R.id.onboarding_animation_icon;
            ImageView onboardingAnimationIcon = (ImageView) ib5.g(rootView, id);
            if (onboardingAnimationIcon == null) {
                break missingId;
            }

            // The id keeps the spelling recomendation_onboarding_container. Renaming it in the
            // layout means changing R.id.recomendation_onboarding_container here, or this line no
            // longer compiles.
            id = R.id.recomendation_onboarding_container;
            RelativeLayout recomendationOnboardingContainer = (RelativeLayout) ib5.g(rootView, id);
            if (recomendationOnboardingContainer == null) {
                break missingId;
            }

            id = R.id.recycler_kinoms;
            RecyclerView recyclerKinoms = (RecyclerView) ib5.g(rootView, id);
            if (recyclerKinoms == null) {
                break missingId;
            }

            id = R.id.swipe_onboarding_container;
            RelativeLayout swipeOnboardingContainer = (RelativeLayout) ib5.g(rootView, id);
            if (swipeOnboardingContainer == null) {
                break missingId;
            }

            // Reached after all eight checks; only now is the root cast to ConstraintLayout.
            return new KinomsTapeLayoutBinding((ConstraintLayout) rootView, backButton,
                    handOnboardingImage, swipeRefreshLayout, tapeTitleText, onboardingAnimationIcon,
                    recomendationOnboardingContainer, recyclerKinoms, swipeOnboardingContainer);
        }
        // For example, if only swipe_onboarding_container is missing, the seven earlier ids pass
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
