/*
 * Static helpers that convert the content model (Movie, Serial, Season, Episode) into other shapes
 * and back: detail objects for display, database entities, and small data holders for actors and
 * countries. The largest path, serialToDetails, walks a serial's seasons and their episodes, maps
 * each level, and derives license start and end dates bottom-up, so episode dates decide season
 * dates and season dates decide the serial's dates. copyWithDefaults$default rebuilds any of the
 * four content kinds from a receiver and a bit mask of fields to take from it. The rest are fixed
 * sample VideoMoment values, a percentage calculation, a drawable tint and one-line delegates; the
 * class has no fields, so no state is shared between calls.
 */
package ru.valnovia.apps.viju;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

import ru.vellanix.apps.tv1000play.middleware.database.core.dao.video.entity.GenreEntity;
import ru.vellanix.apps.tv1000play.model.models.content.Actor;
import ru.vellanix.apps.tv1000play.model.models.content.ContentType;
import ru.vellanix.apps.tv1000play.model.models.content.Country;
import ru.vellanix.apps.tv1000play.model.models.content.Director;
import ru.vellanix.apps.tv1000play.model.models.content.Episode;
import ru.vellanix.apps.tv1000play.model.models.content.Genre;
import ru.vellanix.apps.tv1000play.model.models.content.Movie;
import ru.vellanix.apps.tv1000play.model.models.content.Season;
import ru.vellanix.apps.tv1000play.model.models.content.Serial;
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment;

/**
 * Methods whose first parameter is named $this$... take that value as the object they work on;
 * every other argument follows it.
 */
public final class CountryMapper {
    /**
     * Passes the receiver to DirectorMapper.buildImageUrl with 200 in the first numeric slot, 0 in
     * the second and 2 as the final bit mask; truncateTo400Chars below fills the slots the other
     * way round (0, then 400) with mask 1, so the two differ in which slot carries the number.
     */
    public static final String truncateTo200Chars(String $this$truncateTo200Chars) {
        mw0.g($this$truncateTo200Chars, "<this>");
        return DirectorMapper.buildImageUrl(
                $this$truncateTo200Chars,
                200,
                0,
                2 // default flags for buildImageUrl
        );
    }

    public static final String truncateTo400Chars(String $this$truncateTo400Chars) {
        mw0.g($this$truncateTo400Chars, "<this>");
        return DirectorMapper.buildImageUrl($this$truncateTo400Chars, 0, 400, 1);
    }

    /**
     * Builds a new object of the receiver's own kind. Each bit of flags, from 1 up to 67108864,
     * chooses whether one field is read from the receiver; when a numeric bit, the genres bit or
     * the last bit is clear, that field takes the matching argument instead. Example: flags = 256
     * + 2048 = 2304 reads the season number and the first rating from the receiver, while the
     * other numeric values come from the year, vote count, rating, ageLimit and duration
     * arguments.
     */
    public static Content copyWithDefaults$default(
            Content $this$copyWithDefaults,
            String id,
            String slug,
            String defaultMomentPlaylistId,
            String title,
            String titleEn,
            String poster,
            String background,
            String description,
            int year,
            String tagline,
            String synopsis,
            float imdbRating,
            int imdbRatingVoteCount,
            float kinopoiskRating,
            int kinopoiskRatingVoteCount,
            String releaseDate,
            String summary,
            int ageLimit,
            long duration,
            String licenseStartDate,
            String licenseEndDate,
            String availability,
            List countries,
            List actors,
            List directors,
            List genres,
            boolean inUserCollection,
            int flags
    ) {
        // Bits 1 to 128 cover the identifying and text fields. The receiver's getter names differ
        // from the parameter they fill (bit 2 reads getCreator for the slug, bit 4 getAgeRating
        // for the playlist id), so the pairing is by position in this block, not by name.
        String flagId = ((flags & 1) != 0) ? $this$copyWithDefaults.getId() : null;
        String flagSlug = ((flags & 2) != 0) ? $this$copyWithDefaults.getCreator() : null;
        String flagAgeRating = ((flags & 4) != 0) ? $this$copyWithDefaults.getAgeRating() : null;
        String flagTitle = ((flags & 8) != 0) ? $this$copyWithDefaults.getTitle() : null;
        String flagImageUrl = ((flags & 16) != 0) ? $this$copyWithDefaults.getImageUrl() : null;
        String flagDescription = ((flags & 32) != 0) ? $this$copyWithDefaults.getDescription() : null;
        String flagCategory = ((flags & 64) != 0) ? $this$copyWithDefaults.getCategory() : null;
        String flagStudio = ((flags & 128) != 0) ? $this$copyWithDefaults.getStudio() : null;
        // Numeric fallbacks: a clear 256 uses year, 2048 the first rating, 4096 its vote count,
        // 8192 the second rating, 16384 its vote count, 131072 ageLimit and 262144 duration.
        int flagSeasonNumber = ((flags & 256) != 0) ? $this$copyWithDefaults.getSeasonNumber() : year;
        String flagCoverUrl = ((flags & 512) != 0) ? $this$copyWithDefaults.getCoverUrl() : null;
        String flagPosterUrl = ((flags & 1024) != 0) ? $this$copyWithDefaults.getPosterUrl() : null;
        float flagUserRating = ((flags & 2048) != 0) ? $this$copyWithDefaults.getUserRating() : imdbRating;
        int flagYear = ((flags & 4096) != 0) ? $this$copyWithDefaults.getImdbRatingVoteCount() : imdbRatingVoteCount;
        float flagRating = ((flags & 8192) != 0) ? $this$copyWithDefaults.getRating() : kinopoiskRating;
        int flagDuration = ((flags & 16384) != 0) ? $this$copyWithDefaults.getKinopoiskRatingVoteCount() : kinopoiskRatingVoteCount;
        String flagLanguage = ((flags & 32768) != 0) ? $this$copyWithDefaults.getLanguage() : null;
        String flagGenreLabel = ((flags & 65536) != 0) ? $this$copyWithDefaults.getGenreLabel() : null;
        int flagEpisodeNumber = ((flags & 131072) != 0) ? $this$copyWithDefaults.getEpisodeNumber() : ageLimit;
        long flagReleaseTime = ((flags & 262144) != 0) ? $this$copyWithDefaults.getReleaseTime() : duration;
        String flagSubtitle = ((flags & 524288) != 0) ? $this$copyWithDefaults.getSubtitle() : null;
        String flagTrailerUrl = ((flags & 1048576) != 0) ? $this$copyWithDefaults.getTrailerUrl() : null;
        String flagOriginalTitle = ((flags & 2097152) != 0) ? $this$copyWithDefaults.getOriginalTitle() : null;
        // Bits 4194304, 8388608, 16777216 and 33554432 select the four lists; of these only genres
        // falls back to its argument, and bit 67108864 chooses isFree() over inUserCollection.
        List flagCountries = ((flags & 4194304) != 0) ? $this$copyWithDefaults.getCountries() : null;
        List flagActors = ((flags & 8388608) != 0) ? $this$copyWithDefaults.getActors() : null;
        List flagDirectors = ((flags & 16777216) != 0) ? $this$copyWithDefaults.getDirectors() : null;
        List flagGenres = ((flags & 33554432) != 0) ? $this$copyWithDefaults.getGenres() : genres;
        boolean flagFree = ((flags & 67108864) != 0) ? $this$copyWithDefaults.isFree() : inUserCollection;

        // These copies put the flag values into constructor order; note the poster comes from the
        // category getter (bit 64), the background from the studio getter (bit 128) and titleEn
        // from the image URL getter (bit 16).
        String actualId = flagId;
        String actualSlug = flagSlug;
        String actualDefaultMomentPlaylistId = flagAgeRating;
        String actualTitle = flagTitle;
        String actualTitleEn = flagImageUrl;
        String actualPoster = flagCategory;
        String actualBackground = flagStudio;
        String actualDescription = flagDescription;
        int actualYear = flagSeasonNumber;
        String actualTagline = flagCoverUrl;
        String actualSynopsis = flagPosterUrl;
        float actualImdbRating = flagUserRating;
        int actualImdbRatingVoteCount = flagYear;
        float actualKinopoiskRating = flagRating;
        int actualKinopoiskRatingVoteCount = flagDuration;
        String actualReleaseDate = flagLanguage;
        String actualSummary = flagGenreLabel;
        int actualAgeLimit = flagEpisodeNumber;
        long actualDuration = flagReleaseTime;
        String actualLicenseStartDate = flagSubtitle;
        String actualLicenseEndDate = flagTrailerUrl;
        String actualAvailability = flagOriginalTitle;
        List actualCountries = flagCountries;
        List actualActors = flagActors;
        List actualDirectors = flagDirectors;
        List actualGenres = flagGenres;
        boolean actualFree = flagFree;

        mw0.g($this$copyWithDefaults, "<this>");
        mw0.g(actualId, "id");
        mw0.g(actualSlug, "slug");
        mw0.g(actualDefaultMomentPlaylistId, "defaultMomentPlaylistId");
        mw0.g(actualTitle, "title");
        mw0.g(actualTitleEn, "titleEn");
        mw0.g(actualDescription, "description");
        mw0.g(actualPoster, "poster");
        mw0.g(actualBackground, "background");
        mw0.g(actualTagline, "tagline");
        mw0.g(actualSynopsis, "synopsis");
        mw0.g(actualReleaseDate, "releaseDate");
        mw0.g(actualSummary, "summary");
        mw0.g(actualCountries, "countries");
        mw0.g(actualActors, "actors");
        mw0.g(actualDirectors, "directors");
        mw0.g(actualGenres, "genres");

        // The subtype decides which constructor runs; each branch passes the same twenty-six
        // shared values plus the free flag and adds what only that kind owns.
        if ($this$copyWithDefaults instanceof Movie) {
            Movie movie = (Movie) $this$copyWithDefaults;
            return new Movie(
                    actualDefaultMomentPlaylistId, actualId, actualSlug, actualTitle, actualTitleEn, actualPoster, actualBackground, actualDescription, actualYear,
                    actualTagline, actualSynopsis, actualImdbRating, actualImdbRatingVoteCount, actualKinopoiskRating, actualKinopoiskRatingVoteCount,
                    actualReleaseDate, actualSummary, actualAgeLimit, actualDuration, actualLicenseStartDate, actualLicenseEndDate, actualAvailability,
                    actualCountries, actualActors, actualDirectors, actualGenres,
                    actualFree
            );
        } else if ($this$copyWithDefaults instanceof Serial) {
            // The season list comes from the receiver unconditionally; no flag bit covers it.
            List seasons = ((Serial) $this$copyWithDefaults).getSeasonList();
            mw0.g(seasons, "seasons");
            return new Serial(
                    actualId, actualSlug, actualDefaultMomentPlaylistId, actualTitle, actualTitleEn, actualPoster, actualBackground, actualDescription, actualYear,
                    actualTagline, actualSynopsis, actualImdbRating, actualImdbRatingVoteCount, actualKinopoiskRating, actualKinopoiskRatingVoteCount,
                    actualReleaseDate, actualSummary, actualAgeLimit, actualDuration, actualLicenseStartDate, actualLicenseEndDate, actualAvailability,
                    actualCountries, actualActors, actualDirectors, actualGenres,
                    seasons, actualFree
            );
        } else if ($this$copyWithDefaults instanceof Season) {
            Season season = (Season) $this$copyWithDefaults;
            // A season's number and episode list are read from the receiver, never from flags or
            // arguments.
            int number = season.number;
            List episodes = season.episodes;
            mw0.g(episodes, "episodes");
            return new Season(
                    actualId, actualSlug, actualDefaultMomentPlaylistId, actualTitle, actualTitleEn, actualPoster, actualBackground, actualDescription, actualYear,
                    actualTagline, actualSynopsis, actualImdbRating, actualImdbRatingVoteCount, actualKinopoiskRating, actualKinopoiskRatingVoteCount,
                    actualReleaseDate, actualSummary, actualAgeLimit, actualDuration, actualLicenseStartDate, actualLicenseEndDate, actualAvailability,
                    actualCountries, actualActors, actualDirectors, actualGenres,
                    actualFree, number, episodes
            );
        } else if ($this$copyWithDefaults instanceof Episode) {
            Episode episode = (Episode) $this$copyWithDefaults;
            // Likewise an episode keeps its preview and number from the receiver.
            String preview = episode.preview;
            int number = episode.number;
            mw0.g(preview, "preview");
            return new Episode(
                    actualId, actualSlug, actualDefaultMomentPlaylistId, actualTitle, actualTitleEn, actualPoster, actualBackground, actualDescription, actualYear,
                    actualTagline, actualSynopsis, actualImdbRating, actualImdbRatingVoteCount, actualKinopoiskRating, actualKinopoiskRatingVoteCount,
                    actualReleaseDate, actualSummary, actualAgeLimit, actualDuration, actualLicenseStartDate, actualLicenseEndDate, actualAvailability,
                    actualCountries, actualActors, actualDirectors, actualGenres,
                    actualFree, preview, number
            );
        } else {
            // Any other Content subtype fails fast with an IllegalStateException whose message
            // embeds the object's toString.
            String msg = "Current video [" + $this$copyWithDefaults + "] not support!";
            throw new IllegalStateException(msg.toString());
        }
    }

    /**
     * Fixed sample moment with hard-coded identifiers and times. The three numbers after the kind
     * agree with each other: 389 - 349 = 40, the third value; the other samples keep the same rule
     * (2971 - 2933 = 38, 7500 - 7475 = 25).
     */
    public static final VideoMoment sampleDoctorHouseMoment() {
        return new VideoMoment(
                "79d720ce-5b65-118a-938c-0fd58eeda64f",
                "38a1f9b6-37e2-446a-abc0-27b5bb1aaa61",
                null,
                "\u0414\u043e\u043a\u0442\u043e\u0440 \u0425\u0430\u0443\u0441", // Доктор Хаус
                "serial",
                349L,
                389L,
                Long.valueOf(40L),
                "\u041a\u0442\u043e \u0441\u043e \u043c\u043d\u043e\u0439?", // Кто со мной?
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                1,
                3,
                true,
                false,
                null,
                null,
                null,
                15858692
        );
    }

    /**
     * Detailed variant of sampleDoctorHouseMoment: same second identifier, title and times, but it
     * also fills the one-element string array and three URL arguments, and its first boolean is
     * false where the short sample has true.
     */
    public static final VideoMoment sampleDoctorHouseMomentDetailed() {
        return new VideoMoment(
                "67e488c3-c13f-4da5-9ab5-a386a29aedda",
                "38a1f9b6-37e2-446a-abc0-27b5bb1aaa61",
                null,
                "\u0414\u043e\u043a\u0442\u043e\u0440 \u0425\u0430\u0443\u0441",
                "serial",
                349L,
                389L,
                Long.valueOf(40L),
                "\u041a\u0442\u043e \u0441\u043e \u043c\u043d\u043e\u0439?",
                null,
                new String[]{"d9fe15d6-f60f-48d8-9c8c-9ad282598ef7"},
                "https://media-small.cdnvideo.example/media/staging/contents/38a1f9b6-37e2-446a-abc0-27b5bb1aaa61/posters/53jxsseo23dzcsz9m8ya88n9sity",
                0,
                "https://media-small.cdnvideo.example/media/production/contentmoments/1a0c7379-ba69-4f02-a7b5-46562b34b98a/previews/2velaw97bsoc9wqlprtfoi6u44by",
                "https://video.platformcraft.ru/vod/613f66d60e47cf19f6adfa3a/playlist.m3u8",
                null,
                null,
                1,
                3,
                false,
                false,
                null,
                null,
                null,
                15765508
        );
    }

    /**
     * Movie-kind sample with no URL arguments; here the two text arguments after the times differ,
     * whereas in sampleCriminalMovieDetailed both hold the same text.
     */
    public static final VideoMoment sampleCriminalMovie() {
        return new VideoMoment(
                "79d720ce-5b65-408a-938c-0fd58eeda64f",
                "fefa5c78-0bba-444c-97cd-e64a2f651274",
                null,
                "\u041a\u0440\u0438\u043c\u0438\u043d\u0430\u043b\u044c\u043d\u043e\u0435 \u0447\u0442\u0438\u0432\u043e", // Криминальное чтиво
                "movie",
                2933L,
                2971L,
                Long.valueOf(38L),
                "\u041a\u0440\u0438\u043c\u0438\u043d\u0430\u043b\u044c\u043d\u043e\u0435 \u0447\u0442\u0438\u0432\u043e - 1 \u043a\u0438\u043d\u043e\u043c", // Криминальное чтиво - 1 кином
                "\u0422\u0430\u043d\u0435\u0446, \u043a\u043e\u0442\u043e\u0440\u044b\u0439 \u043c\u043e\u0433 \u0441\u0442\u0430\u0442\u044c \u043f\u043e\u0441\u043b\u0435\u0434\u043d\u0438\u043c", // Танец, который мог стать последним
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                0,
                0,
                true,
                false,
                null,
                null,
                null,
                16251908
        );
    }

    /**
     * Shares the second identifier and times with sampleCriminalMovie and adds the identifier
     * array and four URL arguments; the fourth sits in the slot that
     * sampleDoctorHouseMomentDetailed leaves null.
     */
    public static final VideoMoment sampleCriminalMovieDetailed() {
        return new VideoMoment(
                "fa25fe74-fe32-445f-a5c2-6de026d4c867",
                "fefa5c78-0bba-444c-97cd-e64a2f651274",
                null,
                "\u041a\u0440\u0438\u043c\u0438\u043d\u0430\u043b\u044c\u043d\u043e\u0435 \u0447\u0442\u0438\u0432\u043e",
                "movie",
                2933L,
                2971L,
                Long.valueOf(38L),
                "\u0422\u0430\u043d\u0435\u0446, \u043a\u043e\u0442\u043e\u0440\u044b\u0439 \u043c\u043e\u0433 \u0441\u0442\u0430\u0442\u044c \u043f\u043e\u0441\u043b\u0435\u0434\u043d\u0438\u043c",
                "\u0422\u0430\u043d\u0435\u0446, \u043a\u043e\u0442\u043e\u0440\u044b\u0439 \u043c\u043e\u0433 \u0441\u0442\u0430\u0442\u044c \u043f\u043e\u0441\u043b\u0435\u0434\u043d\u0438\u043c",
                new String[]{"d9fe15d6-f60f-48d8-9c8c-9ad282598ef7"},
                "https://media-small.cdn\u041avideo.example/media/staging/contents/fefa5c78-0bba-444c-97cd-e64a2f651274/posters/peh5k900ipiei2s0p630x7ql12az",
                0,
                "https://media-small.cdnvideo.example/media/production/contentmoments/a7dfac2b-9328-4305-8226-11ffb41202ea/previews/jfhiu5xazz523gvvlxniic7qk2sq",
                "https://video.platformcraft.ru/vod/60d0fa3aef3db5739a27b6fb/playlist.m3u8",
                null,
                "https://media-small.cdnvideo.example/media/staging/contents/fefa5c78-0bba-444c-97cd-e64a2f651274/logos/6jdvxc2xqa0coyie4iy1uqrf73oi",
                0,
                0,
                false,
                false,
                null,
                null,
                null,
                16158724
        );
    }

    /**
     * Fills the same slots as sampleCriminalMovieDetailed, with equal text arguments and the same
     * final argument, but keeps the first boolean true.
     */
    public static final VideoMoment sampleTerminatorMoment() {
        return new VideoMoment(
                "32fbd432-6a34-4137-9263-bdc4aec03679",
                "b3c4ce96-adc7-4a74-bd2d-dc48f830e529",
                null,
                "\u0422\u0435\u0440\u043c\u0438\u043d\u0430\u0442\u043e\u0440 2: \u0421\u0443\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c", // Терминатор 2: Судный день
                "movie",
                7475L,
                7500L,
                Long.valueOf(25L),
                "\u041f\u0440\u043e\u0449\u0430\u0435\u043c\u0441\u044f \u0441 \u043c\u043e\u0434\u0435\u043b\u044c\u044e T-1000", // Прощаемся с моделью T-1000
                "\u041f\u0440\u043e\u0449\u0430\u0435\u043c\u0441\u044f \u0441 \u043c\u043e\u0434\u0435\u043b\u044c\u044e T-1000",
                new String[]{"d9fe15d6-f60f-48d8-9c8c-9ad282598ef7"},
                "https://media-small.cdnvideo.example/media/staging/contents/b3c4ce96-adc7-4a74-bd2d-dc48f830e529/posters/bqv1ej1oa3mo5c060uphvlfzow4o",
                0,
                "https://media-small.cdnvideo.example/media/production/contentmoments/dab1459f-9ab3-444d-86bf-bffda99fc03b/previews/iml6k19nzvhw9vbld6w1h3z9j17u",
                "https://video.platformcraft.ru/vod/60e350ccef3db5739a291f07/playlist.m3u8",
                null,
                "https://media-small.cdnvideo.example/media/staging/contents/b3c4ce96-adc7-4a74-bd2d-dc48f830e529/logos/2jtuodaggatymvxuwjl3hqh8z32o",
                0,
                0,
                true,
                false,
                null,
                null,
                null,
                16158724
        );
    }

    /**
     * Bit 2 of flags discards the start argument and uses 0, so rangeContains$default(10, i, 7, 2)
     * behaves as if start were 0, while flags 0 keeps 7. Note end is the first parameter and start
     * the third.
     */
    public static boolean rangeContains$default(int end, Number index, int start, int flags) {
        if ((flags & 2) != 0) {
            start = 0;
        }
        mw0.g(index, "index");
        return p30.O(la3.G(start, end), index);
    }

    public static final List<Marker> defaultTagList() {
        return la3.t(SharedInstance.INSTANCE);
    }

    /**
     * Expresses the receiver as a percentage of the span from a fixed minimum of 0 to the given
     * maximum: 25 with to = 200 gives (25 - 0) * 100 / (200 - 0) = 12.5. Both bounds are
     * inclusive, so 0 yields 0 and 200 yields 100.
     */
    public static final float percentOfRange(Number $this$percentOfRange, Number to) {
        mw0.g($this$percentOfRange, "<this>");
        mw0.g(to, "to");
        Number min = 0; // default min
        mw0.g(min, "min");
        float value = $this$percentOfRange.floatValue();
        // A maximum below 0 throws IllegalStateException before the value is examined; the message
        // reports both bounds.
        if (mw0.a(min, to) || min.floatValue() > to.floatValue()) {
            throw new IllegalStateException("Min[" + min + "] should be less than max[" + to + "]");
        }
        // A value outside [0, to] also throws, so for a positive maximum any returned result lies
        // between 0 and 100.
        if (value < min.floatValue() || value > to.floatValue()) {
            throw new IllegalStateException("The number[" + value + "] must be between " + min + " and " + to);
        }
        return ((value - min.floatValue()) * 100) / (to.floatValue() - min.floatValue());
    }

    /**
     * Tints the image view's current drawable with a color resolved from a resource id.
     */
    public static final void tintDrawable(ImageView $this$tintDrawable, int colorRes) {
        Drawable drawable = $this$tintDrawable.getDrawable();
        mw0.f(drawable, "drawable");
        Context context = $this$tintDrawable.getContext();
        // Without a context no color can be resolved, so the drawable is left untouched.
        if (context != null) {
            int colorInt = DrawableUtils.getColorInt(context, colorRes);
            // A resolved value of 0 is treated as no color and leaves the drawable as it is.
            if (colorInt != 0) {
                // mutate() gives this drawable its own state, so the tint does not spread to other
                // drawables loaded from the same resource.
                drawable.mutate().setTint(colorInt);
            }
        }
    }

    /**
     * Field-for-field copy from UiActor to Actor; toActorData below is its inverse, so the two
     * must list the same four fields in the same order.
     */
    public static final Actor toActor(UiActor $this$toActor) {
        mw0.g($this$toActor, "<this>");
        return new Actor(
                $this$toActor.id,
                $this$toActor.firstName,
                $this$toActor.lastName,
                $this$toActor.photoUrl
        );
    }

    /**
     * Replaces a null title with an empty string while passing the code through as it is.
     */
    public static final Country toCountry(CodeTitle countryDto) {
        mw0.g(countryDto, "<this>");
        String title = countryDto.title;
        if (title == null) {
            title = "";
        }
        return new Country(countryDto.code, title);
    }

    public static final UiActor toActorData(Actor actor) {
        mw0.g(actor, "<this>");
        return new UiActor(
                actor.id,
                actor.firstName,
                actor.lastName,
                actor.photoUrl
        );
    }

    /**
     * Reverse of toCountry with the same null-title rule, so a Country with a null title comes
     * back from a round trip with an empty title.
     */
    public static final CodeTitle toCountryData(Country country) {
        mw0.g(country, "<this>");
        String title = country.title;
        if (title == null) {
            title = "";
        }
        return new CodeTitle(country.code, title);
    }

    /**
     * Builds a Serial2 detail object from a serial. With includeSeasonsEpisodes true, each season
     * becomes a UiContent holding its mapped episodes, and license dates are derived bottom-up: a
     * season's start and end are the earliest episode start and earliest episode end, and the
     * serial's are the earliest over its seasons. With false, the season list is lv0.a instead,
     * and the serial's dates come from whatever that list holds, or from midnight-based defaults
     * if it has no elements.
     */
    public static final Serial2 serialToDetails(Serial serial, boolean includeSeasonsEpisodes) {
        mw0.g(serial, "<this>");
        List seasons;
        String availability;

        if (includeSeasonsEpisodes) {
            Iterable sourceSeasons = serial.getSeasonList();
            ArrayList destinationSeasons = new ArrayList(l30.J(sourceSeasons, 10));
            Iterator seasonIterator = sourceSeasons.iterator();
            while (seasonIterator.hasNext()) {
                Season currentSeason = (Season) seasonIterator.next();
                mw0.g(currentSeason, "<this>");
                Iterable sourceEpisodes = currentSeason.episodes;
                ArrayList destinationEpisodes = new ArrayList(l30.J(sourceEpisodes, 10));
                Iterator episodeIterator = sourceEpisodes.iterator();
                while (episodeIterator.hasNext()) {
                    Episode currentEpisode = (Episode) episodeIterator.next();
                    destinationEpisodes.add(EpisodeMapper.toDto(currentEpisode, currentSeason.number));
                }
                // Ordering runs on the mapped ItemDetails with ByPositionComparator; the ordered
                // list is what the date scans below read and what the season stores.
                List sortedEpisodes = p30.c0(destinationEpisodes, new ByPositionComparator());

                // Find minimal DateTime for license start
                ArrayList licenseStartDates = new ArrayList(l30.J(sortedEpisodes, 10));
                Iterator startDateIterator = sortedEpisodes.iterator();
                while (startDateIterator.hasNext()) {
                    DateTime dt = ((ItemDetails) startDateIterator.next()).getLicenseStartDate();
                    licenseStartDates.add(dt);
                }
                // Linear scan for the smallest start: the first element seeds the candidate and a
                // later one replaces it only when strictly earlier, so ties keep the earlier
                // position. Example: episodes starting 5, 3 and 7 days ago yield the one 7 days
                // ago.
                DateTime minStart = null;
                Iterator<DateTime> startIt = ((Iterable<DateTime>) licenseStartDates).iterator();
                if (startIt.hasNext()) {
                    DateTime candidate = startIt.next();
                    while (startIt.hasNext()) {
                        DateTime next = startIt.next();
                        if (candidate.compareTo(next) > 0) {
                            candidate = next;
                        }
                    }
                    minStart = candidate;
                }
                // A season without episodes gets a start exactly one day before now, with the
                // current time of day kept, so it already lies in the past.
                DateTime defaultStart = minStart != null ? minStart : new DateTime().minusDays(1);

                // Find minimal DateTime for license end
                ArrayList licenseEndDates = new ArrayList(l30.J(sortedEpisodes, 10));
                Iterator endDateIterator = sortedEpisodes.iterator();
                while (endDateIterator.hasNext()) {
                    DateTime dt = ((ItemDetails) endDateIterator.next()).licenseEndDate;
                    licenseEndDates.add(dt);
                }
                // The end uses the same minimum scan, so a season ends when its earliest-ending
                // episode ends, not its latest.
                DateTime minEnd = null;
                Iterator<DateTime> endIt = ((Iterable<DateTime>) licenseEndDates).iterator();
                if (endIt.hasNext()) {
                    DateTime candidate = endIt.next();
                    while (endIt.hasNext()) {
                        DateTime next = endIt.next();
                        if (candidate.compareTo(next) > 0) {
                            candidate = next;
                        }
                    }
                    minEnd = candidate;
                }
                // Without episodes the end defaults to one day after now, so together with the
                // start default the season spans roughly two days around the moment of mapping.
                DateTime defaultEnd = minEnd != null ? minEnd : new DateTime().plusDays(1);

                // Extract all data from the current season
                String sId = currentSeason.getId();
                String sSlug = currentSeason.slug;
                String sDefaultMomentPlaylistId = currentSeason.defaultMomentPlaylistId;
                String sTitle = currentSeason.getTitle();
                String sTitleEn = currentSeason.titleEn;
                String sPoster = currentSeason.poster;
                String sBackground = currentSeason.background;
                String sDescription = currentSeason.getDescription();
                int sYear = currentSeason.getYear();
                String sTagline = currentSeason.tagline;
                String sSynopsis = currentSeason.synopsis;
                float sImdbRating = currentSeason.imdbRating;
                int sImdbRatingVoteCount = currentSeason.getImdbRatingVoteCount();
                float sKinopoiskRating = currentSeason.kinopoiskRating;
                int sKinopoiskRatingVoteCount = currentSeason.getKinopoiskRatingVoteCount();
                String sReleaseDate = currentSeason.releaseDate;
                String sSummary = currentSeason.summary;
                int sAgeLimit = currentSeason.getAgeLimit();
                long sDuration = currentSeason.duration;
                // The season's duration goes through DurationConverter.secondsToMillis, so the
                // UiContent holds the converted value, not the raw one.
                long sDurationMillis = DurationConverter.secondsToMillis(sDuration);

                // Both day counts come from the already-defaulted dates, so they exist even for
                // seasons without episodes.
                int licenseStartInDays = DateConverter.daysUntil(defaultStart);
                int licenseEndInDays = DateConverter.daysUntil(defaultEnd);

                // A null availability becomes an empty string before it reaches UiContent.
                String sAvailability = currentSeason.availability;
                if (sAvailability == null) {
                    sAvailability = "";
                }

                // Countries, actors, directors and genres are mapped element by element with the
                // same mappers used for the serial below, so a change to one mapper affects both
                // levels.
                Iterable sourceCountries = currentSeason.getCountries();
                ArrayList destinationCountries = new ArrayList(l30.J(sourceCountries, 10));
                Iterator countryIterator = sourceCountries.iterator();
                while (countryIterator.hasNext()) {
                    Country c = (Country) countryIterator.next();
                    destinationCountries.add(CountryMapper.toCountryData(c));
                }

                Iterable sourceActors = currentSeason.getActors();
                ArrayList destinationActors = new ArrayList(l30.J(sourceActors, 10));
                Iterator actorIterator = sourceActors.iterator();
                while (actorIterator.hasNext()) {
                    Actor a = (Actor) actorIterator.next();
                    destinationActors.add(CountryMapper.toActorData(a));
                }

                Iterable sourceDirectors = currentSeason.getDirectors();
                ArrayList destinationDirectors = new ArrayList(l30.J(sourceDirectors, 10));
                Iterator directorIterator = sourceDirectors.iterator();
                while (directorIterator.hasNext()) {
                    Director d = (Director) directorIterator.next();
                    destinationDirectors.add(DirectorMapper.fromDirector(d));
                }

                Iterable sourceGenres = currentSeason.getGenres();
                ArrayList destinationGenres = new ArrayList(l30.J(sourceGenres, 10));
                Iterator genreIterator = sourceGenres.iterator();
                while (genreIterator.hasNext()) {
                    Genre g = (Genre) genreIterator.next();
                    destinationGenres.add(GenreMapper.toGenreDto(g));
                }

                boolean sInUserCollection = currentSeason.inUserCollection;
                int sSeasonNumber = currentSeason.number;

                // Arguments follow the UiContent constructor order: the derived dates and day
                // counts sit between the duration and the availability, and the season number and
                // ordered episodes come last.
                UiContent seasonDto = new UiContent(
                        sId, sSlug, sDefaultMomentPlaylistId, sTitle, sTitleEn,
                        sPoster, sBackground, sDescription, sYear,
                        sTagline, sSynopsis, sImdbRating, sImdbRatingVoteCount,
                        sKinopoiskRating, sKinopoiskRatingVoteCount, sReleaseDate,
                        sSummary, sAgeLimit, sDurationMillis,
                        defaultStart, defaultEnd, licenseStartInDays, licenseEndInDays,
                        sAvailability, destinationCountries, destinationActors,
                        destinationDirectors, destinationGenres, sInUserCollection,
                        sSeasonNumber, sortedEpisodes
                );
                destinationSeasons.add(seasonDto);
            }
            // Seasons are ordered by SeasonComparator only after all of them are built;
            // availability starts as an empty string and is replaced below if the serial has a
            // value.
            seasons = p30.c0(destinationSeasons, new SeasonComparator());
            availability = "";
        } else {
            // When seasons are not requested, no episode is mapped and the season list is lv0.a.
            seasons = lv0.a;
            availability = "";
        }

        // Find minimal DateTime for season license start
        ArrayList seasonLicenseStarts = new ArrayList(l30.J(seasons, 10));
        Iterator seasonStartIterator = seasons.iterator();
        while (seasonStartIterator.hasNext()) {
            DateTime dt = ((UiContent) seasonStartIterator.next()).getLicenseStartDate();
            seasonLicenseStarts.add(dt);
        }
        // Same earliest-value scan, now over the seasons' own derived start dates; this is why
        // every season must be fully built before this point.
        DateTime seasonMinStart = null;
        Iterator<DateTime> seasonStartIt = ((Iterable<DateTime>) seasonLicenseStarts).iterator();
        if (seasonStartIt.hasNext()) {
            DateTime candidate = seasonStartIt.next();
            while (seasonStartIt.hasNext()) {
                DateTime next = seasonStartIt.next();
                if (candidate.compareTo(next) > 0) {
                    candidate = next;
                }
            }
            seasonMinStart = candidate;
        }
        // Unlike the season fallback, this one is truncated to midnight before moving one day
        // back, so it lands on the start of yesterday rather than exactly 24 hours ago.
        DateTime finalStartDate = seasonMinStart != null ? seasonMinStart : new DateTime().withTime(0, 0, 0, 0).minusDays(1);

        // Find minimal DateTime for season license end
        ArrayList seasonLicenseEnds = new ArrayList(l30.J(seasons, 10));
        Iterator seasonEndIterator = seasons.iterator();
        while (seasonEndIterator.hasNext()) {
            DateTime dt = ((UiContent) seasonEndIterator.next()).licenseEndDate;
            seasonLicenseEnds.add(dt);
        }
        // As with seasons, the serial ends at the earliest season end.
        DateTime seasonMinEnd = null;
        Iterator<DateTime> seasonEndIt = ((Iterable<DateTime>) seasonLicenseEnds).iterator();
        if (seasonEndIt.hasNext()) {
            DateTime candidate = seasonEndIt.next();
            while (seasonEndIt.hasNext()) {
                DateTime next = seasonEndIt.next();
                if (candidate.compareTo(next) > 0) {
                    candidate = next;
                }
            }
            seasonMinEnd = candidate;
        }
        // The fallback end is the start of tomorrow, midnight-based like the start fallback.
        DateTime finalEndDate = seasonMinEnd != null ? seasonMinEnd : new DateTime().withTime(0, 0, 0, 0).plusDays(1);

        // Extract all data from the original Serial
        String id = serial.getId();
        String slug = serial.getCreator();
        String defaultMomentPlaylistId = serial.getAgeRating();
        String title = serial.getTitle();
        String titleEn = serial.getImageUrl();
        String poster = serial.getCategory();
        String background = serial.getStudio();
        String description = serial.getDescription();
        int year = serial.getYear();
        String tagline = serial.getCoverUrl();
        String synopsis = serial.getPosterUrl();
        float imdbRating = serial.getUserRating();
        int imdbRatingVoteCount = serial.getImdbRatingVoteCount();
        float kinopoiskRating = serial.getRating();
        int kinopoiskRatingVoteCount = serial.getKinopoiskRatingVoteCount();
        String releaseDate = serial.getLanguage();
        String summary = serial.getGenreLabel();
        int ageLimit = serial.getAgeLimit();
        long duration = serial.getReleaseTime();
        // Same seconds-to-millis conversion as for each season.
        long durationMillis = DurationConverter.secondsToMillis(duration);

        // The day counts use the derived serial dates, not any dates stored on the serial itself.
        int licenseStartInDays = DateConverter.daysUntil(finalStartDate);
        int licenseEndInDays = DateConverter.daysUntil(finalEndDate);

        // Availability comes from getOriginalTitle when non-null; otherwise the empty string set
        // earlier remains.
        String serialAvailability = serial.getOriginalTitle();
        if (serialAvailability != null) {
            availability = serialAvailability;
        }

        // Serial-level lists are mapped with the same helpers as each season's lists.
        Iterable sourceCountries = serial.getCountries();
        ArrayList destinationCountries = new ArrayList(l30.J(sourceCountries, 10));
        Iterator serialCountryIterator = sourceCountries.iterator();
        while (serialCountryIterator.hasNext()) {
            Country c = (Country) serialCountryIterator.next();
            destinationCountries.add(CountryMapper.toCountryData(c));
        }

        Iterable sourceActors = serial.getActors();
        ArrayList destinationActors = new ArrayList(l30.J(sourceActors, 10));
        Iterator serialActorIterator = sourceActors.iterator();
        while (serialActorIterator.hasNext()) {
            Actor a = (Actor) serialActorIterator.next();
            destinationActors.add(CountryMapper.toActorData(a));
        }

        Iterable sourceDirectors = serial.getDirectors();
        ArrayList destinationDirectors = new ArrayList(l30.J(sourceDirectors, 10));
        Iterator serialDirectorIterator = sourceDirectors.iterator();
        while (serialDirectorIterator.hasNext()) {
            Director d = (Director) serialDirectorIterator.next();
            destinationDirectors.add(DirectorMapper.fromDirector(d));
        }

        Iterable sourceGenres = serial.getGenres();
        ArrayList destinationGenres = new ArrayList(l30.J(sourceGenres, 10));
        Iterator serialGenreIterator = sourceGenres.iterator();
        while (serialGenreIterator.hasNext()) {
            Genre g = (Genre) serialGenreIterator.next();
            destinationGenres.add(GenreMapper.toGenreDto(g));
        }

        // The serial's isFree() value fills the inUserCollection slot of Serial2.
        boolean inUserCollection = serial.isFree();

        return new Serial2(
                id, slug, defaultMomentPlaylistId, title, titleEn,
                poster, background, description, year,
                tagline, synopsis, imdbRating, imdbRatingVoteCount,
                kinopoiskRating, kinopoiskRatingVoteCount, releaseDate,
                summary, ageLimit, durationMillis,
                finalStartDate, finalEndDate, licenseStartInDays, licenseEndInDays,
                availability, destinationCountries, destinationActors,
                destinationDirectors, destinationGenres, inUserCollection,
                seasons
        );
    }

    /**
     * Bit 1 of flags forces includeSeasonsEpisodes to true, so a call with flags = 1 maps the full
     * season and episode tree whatever boolean was passed.
     */
    public static Serial2 serialToDetails$default(Serial serial, boolean includeSeasonsEpisodes, int flags) {
        if ((flags & 1) != 0) {
            includeSeasonsEpisodes = true;
        }
        return serialToDetails(serial, includeSeasonsEpisodes);
    }

    /**
     * Flattens any of the four content kinds into a VideoEntity holding the id, title, category,
     * season number, the kind's apiValue and the genres as GenreEntity rows.
     */
    public static final VideoEntity toVideoEntity(Content content) {
        mw0.g(content, "<this>");
        String id = content.getId();
        String title = content.getTitle();
        String category = content.getCategory();
        int seasonNumber = content.getSeasonNumber();
        mw0.g(content, "<this>");
        // The kind is chosen by instanceof in a fixed order; any other subtype throws
        // IllegalStateException before the genres are read.
        ContentType contentType;
        if (content instanceof Movie) {
            contentType = ContentType.MOVIE;
        } else if (content instanceof Serial) {
            contentType = ContentType.SERIAL;
        } else if (content instanceof Season) {
            contentType = ContentType.SEASON;
        } else if (content instanceof Episode) {
            contentType = ContentType.EPISODE;
        } else {
            String msg = "Current content type [" + content + "] not support!";
            throw new IllegalStateException(msg.toString());
        }
        String contentTypeValue = contentType.apiValue;
        // Each genre keeps only its id and title in the entity; other genre data is not carried
        // over.
        Iterable sourceGenres = content.getGenres();
        ArrayList<GenreEntity> destinationGenres = new ArrayList<>(l30.J(sourceGenres, 10));
        Iterator genreIterator = sourceGenres.iterator();
        while (genreIterator.hasNext()) {
            Genre g = (Genre) genreIterator.next();
            mw0.g(g, "<this>");
            destinationGenres.add(new GenreEntity(g.id, g.title));
        }
        return new VideoEntity(id, title, category, seasonNumber, contentTypeValue, destinationGenres);
    }
}
