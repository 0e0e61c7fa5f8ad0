/*
 * Turns each RequestFactory request into a new Session2 screen object and passes its arguments
 * into that screen's constructor. Untyped Parcelable arguments are narrowed by requireParcelable,
 * and a null value makes it throw. Arguments wrapped in ?.let stay null instead of failing. The
 * factory keeps no state, so its methods can be called in any order.
 */
package ru.valnovia.apps.viju

import android.os.Parcelable

class ParcelFactory : RequestFactory {

    /**
     * A null text is passed on to MessageScreen unchanged.
     */
    override fun showMessage(text: String?): Session2 {
        return MessageScreen(text = text)
    }

    override fun showEpisode(data: Parcelable?): Session2 {
        // data must not be null, or requireParcelable throws before the screen is built.
        return PaymentMethodScreen(requireParcelable(data))
    }

    /**
     * showLanding and showTab build the same SetNewPasswordScreen and differ only in credType:
     * Email here, Phone there. autoUnlock becomes isVipPlay in both.
     */
    override fun showLanding(token: String, otpCode: String, email: String, autoUnlock: Boolean): Session2 {
        return SetNewPasswordScreen(
            token = token,
            otpCode = otpCode,
            credType = LoginType.Email,
            cred = email,
            isVipPlay = autoUnlock
        )
    }

    override fun showPage(category: String, index: Int, instructions: String): Session2 {
        return SimilarFragmentScreen(category, index, instructions)
    }

    override fun showCountry(data: Parcelable?): Session2 {
        return PasswordFragmentProvider(requireParcelable(data))
    }

    override fun showSeason(data: Parcelable?): Session2 {
        return SubscriptionInfoScreen(requireParcelable(data))
    }

    override fun showSearch(videoUrl: String?, previewUrl: String?, movie: Boolean): Session2 {
        // The first argument is 2 for a movie and 1 otherwise, and openCollection passes 0. For
        // example, showSearch(url, preview, true) starts with 2. Here videoUrl and previewUrl take
        // the second and fourth slots, and every other slot is null.
        return FullScreenVideoPlayerFragmentHolder(
            if (movie) 2 else 1,
            videoUrl,
            null,
            previewUrl,
            null,
            null,
            null,
            null
        )
    }

    override fun showOffers(): Session2 {
        return SupportChatFeature()
    }

    override fun goBack(): Session2 {
        return SupportEmailScreen()
    }

    override fun showOptions(name: Boolean, description: Boolean): Session2 {
        // name is passed as connect and description as disconnect.
        return OptionsScreen(connect = name, disconnect = description)
    }

    override fun showIntro(): Session2 {
        return IntroScreen()
    }

    override fun showNotice(contentId: String, index: Int, description: String): Session2 {
        return CardMovieScreen(contentId, index, description)
    }

    override fun showPayment(): Session2 {
        return PaymentScreen()
    }

    override fun showReview(data: Parcelable?): Session2 {
        return RecoveryPasswordScreen(requireParcelable(data))
    }

    override fun showTab(id: String, url: String, description: String, autoUnlock: Boolean): Session2 {
        // The parameters are reused positionally: id becomes token, url becomes otpCode and
        // description becomes cred.
        return SetNewPasswordScreen(
            token = id,
            otpCode = url,
            credType = LoginType.Phone,
            cred = description,
            isVipPlay = autoUnlock
        )
    }

    override fun showHelp(): Session2 {
        return BonusProgramScreen()
    }

    override fun showTags(data: List<String>): Session2 {
        return QuizOnboardingScreen(data)
    }

    override fun showFilters(
        filter: Parcelable?,
        data: List<Parcelable>,
        countries: List<Parcelable>
    ): Session2 {
        // filter is required. Each item of data and countries is narrowed one by one, and empty
        // lists pass through as empty lists.
        val contentFilter = requireParcelable<UiMultipleFilter>(filter)
        return CatalogFilterScreen(
            multipleFilter = contentFilter,
            genres = data.map { requireParcelable<GenreModel>(it) },
            countries = countries.map { requireParcelable<CountryDto>(it) },
        )
    }

    override fun openCollection(
        id: String?,
        position: Int,
        title: String,
        url: String?,
        filter: Parcelable?,
        image: Parcelable?,
        data: String?
    ): Session2 = FullScreenVideoPlayerFragmentHolder(
        0,
        id,
        position,
        title,
        url,
        null,
        image?.let { requireParcelable(it) },
        data
    )

    override fun showPlayer(
        collection: Parcelable?,
        filter: Int,
        position: String,
        type: Boolean,
        data: List<Parcelable>,
        card: Parcelable?
    ): Session2 = SelectableFilterScreen(
        requireParcelable<UiMultipleFilter>(collection),
        filter,
        position,
        type,
        data.map { requireParcelable(it) },
        requireParcelable(card),
    )

    override fun showTrailer(): Session2 {
        return TrailerScreen()
    }

    override fun showProfile(): Session2 {
        return ChangePasswordFragmentSpec()
    }

    override fun showUrl(id: String?): Session2 {
        return UrlScreen(id = id)
    }

    override fun showPlaylist(
        subscribe: Boolean,
        unsubscribe: Parcelable?
    ): Session2 = CatalogTab(
        isShowBack = subscribe,
        multipleFilter = unsubscribe?.let { requireParcelable(it) },
    )

    override fun openSearch(
        idPlaylist: String,
        idVideoMoment: String,
        contentId: String,
        namePlaylist: String,
        data1: Boolean,
        data2: Boolean
    ): Session2 = KinomsTapeScreen(
        idPlaylist = idPlaylist,
        idVideoMoment = idVideoMoment,
        contentId = contentId,
        namePlaylist = namePlaylist,
        isFromUserCollection = data1,
        isMomentFeed = data2,
    )

    override fun showActors(movie: Parcelable?): Session2 {
        return ActorsScreen(
            movie = requireParcelable(movie),
        )
    }

    override fun showRelated(youtube: Parcelable?, vastUrls: String, profile: String, availExternalId: Boolean): Session2 {
        // youtube is optional and becomes args. vastUrls becomes title, profile becomes
        // description and availExternalId becomes openRootOnFinish.
        return AuthSuccessFragmentProvider(
            args = youtube?.let { requireParcelable(it) },
            title = vastUrls,
            description = profile,
            openRootOnFinish = availExternalId,
        )
    }

    override fun showSubscriptions(): Session2 {
        return SearchScreen()
    }

    override fun showDetails(minutes: Parcelable?): Session2 {
        return SubscriptionSuccessFragmentScreen(requireParcelable<SubscriptionModel>(minutes))
    }

    override fun showHome(): Session2 {
        return OnboardingScreen()
    }

    override fun showGenre(data: Parcelable?): Session2 {
        return RecoveryPasswordLoginSelectScreen(requireParcelable(data))
    }

    override fun showOffer(data: Parcelable?): Session2 {
        return OfferScreen(requireParcelable(data))
    }

    override fun showCarousel(offers: List<Parcelable>?): Session2 {
        // A null offers list stays null and an empty list maps to an empty list.
        return CarouselScreen(offers = offers?.map { requireParcelable(it) })
    }

    override fun showOnboarding(): Session2 {
        return MainFragmentScreen()
    }

    override fun showSettings(): Session2 {
        return ConnectDeviceFragmentScreen()
    }

    override fun showPromo(): Session2 {
        return AccountScreen()
    }

    override fun showFavorites(): Session2 {
        return TabScreen()
    }

    override fun showInfo(): Session2 {
        return InfoScreen()
    }

    override fun showCatalog(idPlaylist: String, contentId: String, namePlaylist: String, player: Boolean): Session2 {
        // player becomes isVisibleNameContent.
        return PlaylistPageScreen(idPlaylist = idPlaylist, contentId = contentId, namePlaylist = namePlaylist, isVisibleNameContent = player)
    }

    // Casts the value to the expected type, failing when it is missing
    @Suppress("UNCHECKED_CAST")
    fun <T : Parcelable> requireParcelable(parcelable: Parcelable?): T {
        // T is erased, so the cast checks only Parcelable. requireNotNull throws
        // IllegalArgumentException for null. A Parcelable of another type passes this check and
        // fails with ClassCastException where the caller uses its typed result.
        return requireNotNull(parcelable as? T)
    }
}
