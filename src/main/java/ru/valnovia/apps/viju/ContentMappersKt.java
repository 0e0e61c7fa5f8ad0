/*
 * Converts content models between their API or database forms and the UI models, and builds fixed
 * sample serials and episodes. Every method is static and keeps no state, so calls can be made in
 * any order. Video moments go both ways: toMomentDto turns a VideoMoment into a UiVideoMoment and
 * toVideoMoment rebuilds one from it. Along the way the start offset passes through
 * secondsToMillis going out and millisToSeconds coming back. Metadata keys are parsed into
 * ChunkOffsetKey going out and turned back into strings with toString. Genres, TV programs and
 * watching items have one-way or paired mappers that mostly copy fields and replace nulls with
 * empty values.
 */
package ru.valnovia.apps.viju;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.vellanix.apps.tv1000play.middleware.database.core.dao.video.entity.GenreEntity;
import ru.vellanix.apps.tv1000play.model.models.content.Country;
import ru.vellanix.apps.tv1000play.model.models.content.Episode;
import ru.vellanix.apps.tv1000play.model.models.content.Genre;
import ru.vellanix.apps.tv1000play.model.models.content.Season;
import ru.vellanix.apps.tv1000play.model.models.content.Serial;
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem;
import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvProgram;
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment;
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMomentReaction;

/**
 * Stateless holder of static mapping and sample-building functions; each receiver parameter plays
 * the role of the value being converted.
 */
public final class ContentMappersKt {
    /**
     * Builds a serial with one season holding one episode, all with fixed ids, texts and image
     * links, and a single genre taken from familyGenre. Each call constructs new Serial, Season
     * and Episode objects, so callers may change the result without affecting other callers.
     */
    public static final Serial createBabylonBerlin() {
        Serial serial = new Serial("a45878e8-52aa-46b9-a820-a86abe07a397", null, null, "Вавилон-Берлин", "Babylon Berlin", "https://media.example/catalog/staging/contents/a45878e8-52aa-46b9-a820-a86abe07a397/posters/5gt4aj6eag2vb5klpwufwdbtpc7f", "https://media.example/catalog/production/contents/a45878e8-52aa-46b9-a820-a86abe07a397/backgrounds/09x90t88l1ird0auuqpr0ky17p9k", "Берлин конца 20-х годов: декадентская роскошь и ужасающая нищета, столкновения коммунистов и нацистов, незаживающие раны Первой мировой. Улицы кишат преступниками - бороться с ними предстоит молодому инспектору Гереону Рату. Но, как и у каждого в городе, у него есть своё прошлое - и своя тайна...", 2017, null, null, 8.4f, 16471, 7.8f, 4405, "2020-01-13", null, 18, 0L, null, null, null, null, null, null, Lists.listOf(VideoMomentDtoKt.familyGenre()), Lists.listOf(new Season("8f8c0d5c-bd68-4b89-9dd2-f395ad1bc543", null, "", "Первый сезон", "Season 1", "https://media.example/catalog/staging/contents/8f8c0d5c-bd68-4b89-9dd2-f395ad1bc543/posters/p9iwrsfatv10whkkzzit4son862e", null, "Берлин конца 20-х годов: декадентская роскошь и ужасающая нищета, столкновения коммунистов и нацистов, незаживающие раны Первой мировой. Улицы кишат преступниками - бороться с ними предстоит молодому инспектору Гереону Рату. Но, как и у каждого в городе, у него есть своё прошлое - и своя тайна...", 0, null, null, 0.0f, 0, 0.0f, 0, null, null, 18, 0L, null, null, null, null, null, null, null, false, 1, Lists.listOf(new Episode("b2966ec1-d762-4062-8685-85ed9cd8b2df", null, null, "1-я серия", "101", null, null, "Берлин конца 20-х годов: декадентская роскошь и ужасающая нищета, столкновения коммунистов и нацистов, незаживающие раны Первой мировой. Улицы кишат преступниками - бороться с ними предстоит молодому инспектору Гереону Рату. Но, как и у каждого в городе, у него есть своё прошлое - и своя тайна...", 2017, null, null, 0.0f, 0, 0.0f, 0, "2017-01-13", null, 18, 2786L, null, null, null, null, null, null, null, false, "https://media.example/catalog/staging/contents/b2966ec1-d762-4062-8685-85ed9cd8b2df/previews/lyvnjku0gwuhv5ot2qd8yg2batiz", 1, 133791334)), 134086466)), false, 167577094);
        return serial;
    }

    /**
     * Returns the first element of the flow's item list through ListUtilsKt.first; the receiver is
     * checked for null before its items are read.
     */
    public static final <T> T firstOf(final ListFlow<? extends T> $this$firstOf) {
        ParameterChecks.checkNotNullParameter($this$firstOf, "<this>");
        return ListUtilsKt.first($this$firstOf.getItems());
    }

    /**
     * Builds a serial with two seasons, numbered 1 and 2. Each season gets its own set of three
     * episodes from the three builder methods below, which are called once per season, so the
     * seasons share no Episode instances. The second season carries only an id, a title and its
     * number, with the other fields left null or zero.
     */
    public static final Serial createHouseSerial() {
        return new Serial("38a1f9b6-37e2-446a-abc0-27b5bb1aaa61", null, null, "Доктор Хаус", "House, M.D.", "https://media.example/catalog/production/contents/38a1f9b6-37e2-446a-abc0-27b5bb1aaa61/posters/mzvemo8s280cdkqo1yv0rat74mfr", "https://media.example/catalog/production/contents/38a1f9b6-37e2-446a-abc0-27b5bb1aaa61/backgrounds/si4122f1eqtea3gwauaw86rjefe7", "Грегори Хаус - гениальный врач-диагност и совершенно невыносимый человек. Его саркастичность может вывести из себя кого угодно, но Грегори настолько хорош, как профессионал, что руководство клиники закрывает глаза на его поведение. Хаус работает с командой молодых талантливых врачей, и каждый эпизод сериала - рассказ о настоящем медицинском подвиге.", 2004, null, null, 8.7f, 414705, 8.8f, 318401, "2004-12-02", null, 16, 0L, null, null, null, null, null, null, Lists.listOf(VideoMomentDtoKt.familyGenre()), Lists.listOfArray(new Season[]{new Season("3aad41fb-4911-458b-8547-01c0fb211eb0", null, "467b6496-7d3e-4b1f-a7b5-7fae1e35c795", "1 сезон", "Season 1", "https://media.example/catalog/production/contents/38a1f9b6-37e2-446a-abc0-27b5bb1aaa61/posters/mzvemo8s280cdkqo1yv0rat74mfr", "https://media.example/catalog/staging/contents/3aad41fb-4911-458b-8547-01c0fb211eb0/backgrounds/714ulox6rmzlpgjyxeq79iaod5tp", "Грегори Хаус - гениальный врач-диагност и совершенно невыносимый человек. Его саркастичность может вывести из себя кого угодно, но Грегори настолько хорош, как профессионал, что руководство клиники закрывает глаза на его поведение. Хаус работает с командой молодых талантливых врачей, и каждый эпизод сериала - рассказ о настоящем медицинском подвиге.", 0, null, null, 0.0f, 0, 0.0f, 0, null, null, 16, 0L, null, null, null, null, null, null, null, false, 1, Lists.listOfArray(new Episode[]{createHousePilot(), createHouseFatherhood(), createHouseOkkama()}), 134086402), new Season("7aa3b158-d691-4df2-9dc8-3f7cb99ca8a5", null, null, "2 сезон", null, null, null, null, 0, null, null, 0.0f, 0, 0.0f, 0, null, null, 0, 0L, null, null, null, null, null, null, null, false, 2, Lists.listOfArray(new Episode[]{createHousePilot(), createHouseFatherhood(), createHouseOkkama()}), 134217718)}), true, 33359366);
    }

    /**
     * Builds the sample episode numbered 1 within its season; the values are fixed and each call
     * returns a new object.
     */
    public static final Episode createHousePilot() {
        return new Episode("aff6b1e8-8c10-4ba7-9d9b-c3fcb4240720", null, "3f7fa221-98e6-4b65-9de6-f5b579398635", "Пилот/Все лгут", "House, M.D.", "https://media.example/catalog/production/contents/38a1f9b6-37e2-446a-abc0-27b5bb1aaa61/posters/mzvemo8s280cdkqo1yv0rat74mfr", "https://media.example/catalog/staging/contents/aff6b1e8-8c10-4ba7-9d9b-c3fcb4240720/backgrounds/c1ntvg4k3yydjglkr0ikajiy9fcg", "У воспитательницы детского сада Ребекки Адлер началась афазия во время урока, а потом у неё случился припадок. Женщину направляют в госпиталь Принстон-Плэйнсборо, где доктор Хаус и его команда пытаются поставить ей диагноз. ", 2004, null, null, 0.0f, 0, 0.0f, 0, "2004-11-16", null, 16, 2498L, null, null, null, null, null, null, null, false, "https://media.example/catalog/staging/contents/aff6b1e8-8c10-4ba7-9d9b-c3fcb4240720/previews/2o7kuhd201st5it1oxxvigyylpez", 1, 133791234);
    }

    /**
     * Builds the sample episode numbered 2; unlike the other two sample episodes, its third
     * constructor argument is null.
     */
    public static final Episode createHouseFatherhood() {
        return new Episode("3501398e-5326-48b8-a039-5839201c48ff", null, null, "Отцовство", "House, M.D.", "https://media.example/catalog/staging/contents/3501398e-5326-48b8-a039-5839201c48ff/posters/bqmn9wj60ix1jb1ixspphe7a8cdz", "https://media.example/catalog/staging/contents/3501398e-5326-48b8-a039-5839201c48ff/backgrounds/hjcd09xq3ff93b3e25fiedlyhsgg", "16-летний школьник, страдающий от ночных кошмаров и галлюцинаций, получает травму во время игры в лакросс. Хаусу предстоит выяснить, чем же мальчик болен на самом деле.", 2004, null, null, 0.0f, 0, 0.0f, 0, "2004-11-23", null, 16, 2481L, null, null, null, null, null, null, null, false, "https://media.example/catalog/staging/contents/3501398e-5326-48b8-a039-5839201c48ff/previews/koq4cl66cwginyofg67wmqm4yxlg", 2, 133791238);
    }

    /**
     * Builds the sample episode numbered 3; it is the last entry in each season list of the
     * two-season sample serial.
     */
    public static final Episode createHouseOkkama() {
        return new Episode("fe969468-9376-47c6-8a71-2e3dfc727ea1", null, "378ce057-e18e-4f75-96f3-3a3311c5766f", "Бритва Оккама", "House, M.D.", "https://media.example/catalog/staging/contents/fe969468-9376-47c6-8a71-2e3dfc727ea1/posters/97ycv1dxeim061zqem5yxijxmz8a", "https://media.example/catalog/staging/contents/fe969468-9376-47c6-8a71-2e3dfc727ea1/backgrounds/oudlqjfqs7ugwvazn145rmfjd0k1", "После бурной ночи со своей подружкой студент колледжа неожиданно теряет сознание, заставляя Хауса и его команду ломать голову над причиной стремительного падения лейкоцитов.", 2004, null, null, 0.0f, 0, 0.0f, 0, "2004-11-30", null, 16, 2530L, null, null, null, null, null, null, null, false, "https://media.example/catalog/staging/contents/fe969468-9376-47c6-8a71-2e3dfc727ea1/previews/d04qmk34eu5aqnp8kejtdfqgm332", 3, 133791234);
    }

    /**
     * Returns the last element of the flow's item list through ListUtilsKt.last, the counterpart
     * of firstOf.
     */
    public static final <T> T lastOf(final ListFlow<? extends T> $this$lastOf) {
        ParameterChecks.checkNotNullParameter($this$lastOf, "<this>");
        return ListUtilsKt.last($this$lastOf.getItems());
    }

    /**
     * Derives one of four statuses and, unlike the other mappers, accepts a null receiver. A null
     * user or a user with an empty id gives UNKNOWN. A user with an id but no subscription object
     * gives NO_SUBSCRIBER. Otherwise the result is ACTIVE when details.active is true and EXPIRED
     * when it is false. For example, id "42" with an inactive subscription yields EXPIRED.
     */
    public static final SubscriptionStatus subscriptionStatus(final UiUser $this$subscriptionStatus) {
        SubscriptionStatus subscriptionStatus;
        // The length check runs only after the null check, because && short-circuits; a null user
        // never reaches the id dereference.
        if ($this$subscriptionStatus != null && $this$subscriptionStatus.id.length() != 0) {
            final ContentDetails details = $this$subscriptionStatus.subscription;
            if (details == null) {
                subscriptionStatus = SubscriptionStatus.NO_SUBSCRIBER;
            }
            else {
                subscriptionStatus = (details.active ? SubscriptionStatus.ACTIVE : SubscriptionStatus.EXPIRED);
            }
        }
        else {
            subscriptionStatus = SubscriptionStatus.UNKNOWN;
        }
        return subscriptionStatus;
    }

    /**
     * Carries only the id and title from the database entity. Slug, genreId and translit are
     * passed as null and the last two fields as empty strings, so a genre read from the database
     * has less data than one mapped from a GenreModel.
     */
    public static final Genre entityToGenre(final GenreEntity $this$entityToGenre) {
        ParameterChecks.checkNotNullParameter($this$entityToGenre, "<this>");
        return new Genre($this$entityToGenre.getId(), $this$entityToGenre.getTitle(), null, null, null, "", "");
    }

    /**
     * Copies every GenreModel field into Genre in the same order. The one change is that a null
     * translit becomes "", so the resulting Genre never holds a null translit from this path.
     */
    public static final Genre genreDtoToGenre(final GenreModel $this$genreDtoToGenre) {
        ParameterChecks.checkNotNullParameter($this$genreDtoToGenre, "<this>");
        final String translit = $this$genreDtoToGenre.translit;
        return new Genre($this$genreDtoToGenre.id, $this$genreDtoToGenre.title, $this$genreDtoToGenre.slug, $this$genreDtoToGenre.genreId, (translit == null) ? "" : translit, $this$genreDtoToGenre.color, $this$genreDtoToGenre.image);
    }

    /**
     * Copies the TV program's scalar and list fields one to one into UiTvProgram. Countries are
     * converted element by element and the content is converted through toVideo. The list fields
     * cast, genre and director are passed on as the same references, without being copied.
     */
    public static final UiTvProgram toProgramDto(final TvProgram $this$toProgramDto) {
        ParameterChecks.checkNotNullParameter($this$toProgramDto, "<this>");
        final String id = $this$toProgramDto.id;
        final List<String> cast = $this$toProgramDto.cast;
        final List<String> genre = $this$toProgramDto.genre;
        final List<String> director = $this$toProgramDto.director;
        final String title = $this$toProgramDto.title;
        final int sequenceNumber = $this$toProgramDto.sequenceNumber;
        final boolean live = $this$toProgramDto.live;
        final boolean subtitled = $this$toProgramDto.subtitled;
        final boolean premiere = $this$toProgramDto.premiere;
        final int seasonNumber = $this$toProgramDto.seasonNumber;
        final int episodeNumber = $this$toProgramDto.episodeNumber;
        final String episodeTitle = $this$toProgramDto.episodeTitle;
        final String episodeSynopsis = $this$toProgramDto.episodeSynopsis;
        final int ageLimit = $this$toProgramDto.ageLimit;
        final String description = $this$toProgramDto.description;
        final String poster = $this$toProgramDto.poster;
        final String background = $this$toProgramDto.background;
        final Iterable $this$map$iv = $this$toProgramDto.countries;
        // Presizes the result list from the source collection's size when it is known, falling
        // back to a capacity of 10 otherwise; the capacity only avoids regrowth and does not limit
        // the count.
        final Collection<Object> destination$iv$iv = new ArrayList<Object>(CollectionSizes.collectionSizeOrDefault((Iterable)$this$map$iv, 10));
        for (final Object item$iv$iv : $this$map$iv) {
            final CodeTitle item$iv$iv$iv = ContentMapper.toCountryData((Country)item$iv$iv);
            destination$iv$iv.add(item$iv$iv$iv);
        }
        // The content is passed through VideoUtilsKt.toVideo with fixed flag arguments, so every
        // program is converted the same way whatever its live value is.
        final ProgramContent content = VideoUtilsKt.toVideo($this$toProgramDto.content, false, 1);
        final String startTime = $this$toProgramDto.startTime;
        return new UiTvProgram(id, cast, genre, director, title, sequenceNumber, live, subtitled, premiere, seasonNumber, episodeNumber, episodeTitle, episodeSynopsis, ageLimit, description, poster, background, (List)destination$iv$iv, content, startTime, $this$toProgramDto.duration);
    }

    /**
     * Field-for-field inverse of genreDtoToGenre; translit is copied as is, so a Genre from
     * entityToGenre keeps its null translit in the DTO.
     */
    public static final GenreModel toGenreDto(final Genre $this$toGenreDto) {
        ParameterChecks.checkNotNullParameter($this$toGenreDto, "<this>");
        return new GenreModel($this$toGenreDto.id, $this$toGenreDto.title, $this$toGenreDto.slug, $this$toGenreDto.genreId, $this$toGenreDto.translit, $this$toGenreDto.color, $this$toGenreDto.image);
    }

    /**
     * Builds the UI form of a video moment. Offsets are converted with secondsToMillis, nullable
     * numbers and flags become 0 or false, and null strings and arrays become "" or an empty
     * array. Metadata keys are parsed into ChunkOffsetKey, and the like state is split into two
     * booleans. toVideoMoment performs the reverse conversion.
     */
    public static final UiVideoMoment toMomentDto(final VideoMoment $this$toMomentDto) {
        ParameterChecks.checkNotNullParameter($this$toMomentDto, "<this>");
        final String id = $this$toMomentDto.id;
        final String contentId = $this$toMomentDto.contentId;
        final String contentSlug = $this$toMomentDto.contentSlug;
        final String contentTitle = $this$toMomentDto.contentTitle;
        // The content type string is resolved through ContentTypeMapper.fromName; toVideoMoment
        // maps it back through toModelType(...).apiValue.
        final ContentType contentType = ContentTypeMapper.fromName($this$toMomentDto.contentType);
        final long startOffset = CommonUtilsKt.secondsToMillis($this$toMomentDto.startOffset);
        final long duration = AppUtils.longOrZero($this$toMomentDto.duration);
        final String title = $this$toMomentDto.title;
        final String[] momentPlaylistIds = $this$toMomentDto.momentPlaylistIds;
        final String contentPoster = $this$toMomentDto.contentPoster;
        final int contentYear = $this$toMomentDto.contentYear;
        final String preview = $this$toMomentDto.preview;
        final String hls = $this$toMomentDto.hls;
        // noHls is true for both a null and an empty hls link; for example, hls "" gives noHls
        // true, and the UI still receives "" as the link.
        final boolean noHls = hls == null || hls.length() == 0;
        final String logo = $this$toMomentDto.logo;
        final int seasonNumber = AppUtils.intOrZero($this$toMomentDto.season);
        final int episodeNumber = AppUtils.intOrZero($this$toMomentDto.episode);
        final boolean inUserCollection = AppUtils.booleanOrFalse($this$toMomentDto.inUserCollection);
        final boolean contentInUserCollection = $this$toMomentDto.contentInUserCollection;
        final Map<String, Float> metadata = $this$toMomentDto.metadata;
        Map resultMetadata;
        if (metadata == null) {
            resultMetadata = null;
        }
        else {
            // Only entries whose key parses as a chunk offset key are kept.
            final Map<String, Float> validMetadata = new LinkedHashMap<String, Float>();
            for (final Map.Entry<String, Float> element$iv$iv : metadata.entrySet()) {
                final String key = element$iv$iv.getKey();
                // Each metadata key is checked for null before parsing, so a null key stops the
                // mapping instead of being skipped.
                ParameterChecks.checkNotNullParameter(key, "<this>");
                boolean valid = false;
                try {
                    // The parse result is discarded here and is used only as a validity test. Only
                    // IllegalStateException marks a key as invalid, so any other exception from
                    // qualityFromOffset propagates out of toMomentDto.
                    VideoMomentDtoKt.qualityFromOffset(key);
                    valid = true;
                }
                catch (IllegalStateException error) {
                }
                if (valid) {
                    validMetadata.put(element$iv$iv.getKey(), element$iv$iv.getValue());
                }
            }
            // Second pass: each surviving key is parsed again to build the typed key, relying on
            // qualityFromOffset giving the same result for the same string. LinkedHashMap keeps
            // the source iteration order. For example, {"a": 0.5, "bad": 0.2}, where "bad" fails
            // to parse, yields a one-entry map holding a's parsed key and 0.5.
            final Map<ChunkOffsetKey, Float> destination$iv$iv = new LinkedHashMap<ChunkOffsetKey, Float>(ErrorReporter.mapCapacity(validMetadata.size()));
            for (final Map.Entry<String, Float> element$iv$iv2 : validMetadata.entrySet()) {
                destination$iv$iv.put(VideoMomentDtoKt.qualityFromOffset(element$iv$iv2.getKey()), element$iv$iv2.getValue());
            }
            resultMetadata = destination$iv$iv;
        }
        // A null metadata map becomes the shared empty map, so the UI model never receives null
        // here; a non-null map whose keys all fail to parse gives an empty LinkedHashMap instead.
        if (resultMetadata == null) {
            resultMetadata = EmptyMaps.INSTANCE;
        }
        final VideoMomentReaction likeState = $this$toMomentDto.likeState;
        // The reaction becomes two flags. LIKE sets only isLike and DISLIKE sets only isDislike,
        // while any other value, including null, leaves both false.
        final boolean isLike = likeState == VideoMomentReaction.LIKE;
        final boolean isDislike = likeState == VideoMomentReaction.DISLIKE;
        final Iterable<Genre> genres = $this$toMomentDto.genres;
        List genres2 = null;
        // Null genres become an empty list rather than null; otherwise each genre is mapped
        // through toGenreDto, keeping its order.
        if (genres != null) {
            final List<GenreModel> destination$iv$iv3 = new ArrayList<GenreModel>(CollectionSizes.collectionSizeOrDefault(genres, 10));
            for (final Genre it : genres) {
                destination$iv$iv3.add(toGenreDto(it));
            }
            genres2 = destination$iv$iv3;
        }
        final List resultGenres = (genres2 == null) ? EmptyLists.INSTANCE : genres2;
        // Nullable strings are replaced with "" and a null playlist-id array with a zero-length
        // array before construction. Fixed false and "" arguments fill the positions that
        // toMomentDto does not take from the VideoMoment.
        return new UiVideoMoment(id, contentId, contentSlug, (contentTitle == null) ? "" : contentTitle, contentType, startOffset, duration, title, (momentPlaylistIds == null) ? new String[0] : momentPlaylistIds, (contentPoster == null) ? "" : contentPoster, contentYear, (preview == null) ? "" : preview, (logo == null) ? "" : logo, (hls == null) ? "" : hls, noHls, false, "", "", seasonNumber, episodeNumber, false, inUserCollection, contentInUserCollection, resultMetadata, isLike, isDislike, resultGenres);
    }

    // Bit 0 of the mask selects the default liveDuration (true).
    public static UiWatchingItem toWatchingDto$default(final WatchingItem $this$toWatchingDto_u24default, final boolean live, final int mask) {
        // Only bit 0 of mask is tested, and other bits are ignored. For example, mask 1 with live
        // false still gives liveDuration true, while mask 0 passes live through unchanged.
        final boolean liveDuration = ((mask & 0x1) != 0x0) ? true : live;
        ParameterChecks.checkNotNullParameter($this$toWatchingDto_u24default, "<this>");
        final String id = $this$toWatchingDto_u24default.id;
        final long updatedAt = $this$toWatchingDto_u24default.updatedAt;
        // The chosen liveDuration flag goes to toPlaybackItem together with the content; it is the
        // only part of the conversion that depends on the mask.
        final ProgramContent playbackItem = VideoUtilsKt.toPlaybackItem($this$toWatchingDto_u24default.content, liveDuration);
        // The offset is converted with secondsToMillis, while updatedAt and the serial and title
        // fields are passed through unchanged.
        return new UiWatchingItem(id, updatedAt, playbackItem, CommonUtilsKt.secondsToMillis(($this$toWatchingDto_u24default.offset)), $this$toWatchingDto_u24default.serialId, $this$toWatchingDto_u24default.title, $this$toWatchingDto_u24default.titleEn);
    }

    /**
     * Rebuilds a VideoMoment from its UI form, reversing toMomentDto. The start offset goes back
     * through millisToSeconds, chunk-offset keys are turned back into strings, and the two like
     * flags are merged into one reaction. Unlike toMomentDto, it reads chunkOffset and genres
     * directly, so both must be non-null here.
     */
    public static final VideoMoment toVideoMoment(final UiVideoMoment $this$toVideoMoment) {
        ParameterChecks.checkNotNullParameter($this$toVideoMoment, "<this>");
        final String id = $this$toVideoMoment.id;
        final String contentId = $this$toVideoMoment.contentId;
        final String contentSlug = $this$toVideoMoment.contentSlug;
        final String contentTitle = $this$toVideoMoment.contentTitle;
        final ContentType contentType = $this$toVideoMoment.contentType;
        String modelType;
        // A null content type becomes "" rather than null, because the value is passed to the
        // VideoMoment as a plain string.
        if (contentType == null) {
            modelType = null;
        }
        else {
            modelType = ContentTypeMapper.toModelType(contentType).apiValue;
        }
        final String contentType2 = (modelType == null) ? "" : modelType;
        final long startOffset = DurationConverter.millisToSeconds($this$toVideoMoment.startOffset);
        final long longOrZero = AppUtils.longOrZero($this$toVideoMoment.duration);
        final String title = $this$toVideoMoment.title;
        final String[] momentPlaylistIds = $this$toVideoMoment.momentPlaylistIds;
        final String poster = $this$toVideoMoment.poster;
        final int contentYear = $this$toVideoMoment.contentYear;
        final String preview = $this$toVideoMoment.preview;
        final String video = $this$toVideoMoment.video;
        final String logo = $this$toVideoMoment.logo;
        final int intOrZero = AppUtils.intOrZero($this$toVideoMoment.season);
        final int episode = AppUtils.intOrZero($this$toVideoMoment.episode);
        final boolean booleanOrFalse = AppUtils.booleanOrFalse($this$toVideoMoment.inUserCollection);
        final boolean booleanOrFalse2 = AppUtils.booleanOrFalse($this$toVideoMoment.contentInUserCollection);
        final Map<ChunkOffsetKey, Float> chunkOffset = $this$toVideoMoment.chunkOffset;
        // Each ChunkOffsetKey is written back with toString, so these keys survive a round trip
        // through toMomentDto only if qualityFromOffset accepts the toString form of each one.
        final Map destination$iv$iv = new LinkedHashMap(ErrorReporter.mapCapacity(chunkOffset.size()));
        for (final Map.Entry element$iv$iv : chunkOffset.entrySet()) {
            destination$iv$iv.put(element$iv$iv.getKey().toString(), element$iv$iv.getValue());
        }
        final Map chunkOffsetMap = destination$iv$iv;
        VideoMomentReaction videoMomentReaction;
        // isLike is checked first, so if both flags are set the result is LIKE. With neither set
        // the result is CANCEL, so a moment whose likeState was null comes back from a round trip
        // as CANCEL.
        if ($this$toVideoMoment.isLike) {
            videoMomentReaction = VideoMomentReaction.LIKE;
        }
        else if ($this$toVideoMoment.isDislike) {
            videoMomentReaction = VideoMomentReaction.DISLIKE;
        }
        else {
            videoMomentReaction = VideoMomentReaction.CANCEL;
        }
        // Each GenreModel is mapped through genreDtoToGenre, so a null translit returns as "" even
        // though toGenreDto had copied it as is.
        final Iterable $this$map$iv = $this$toVideoMoment.genres;
        final List<Genre> destination$iv$iv2 = new ArrayList<Genre>(CollectionSizes.collectionSizeOrDefault((Iterable)$this$map$iv, 10));
        for (final Object item$iv$iv : $this$map$iv) {
            final Genre item$iv$iv$iv = genreDtoToGenre((GenreModel)item$iv$iv);
            destination$iv$iv2.add(item$iv$iv$iv);
        }
        return new VideoMoment(id, contentId, contentSlug, contentTitle, contentType2, startOffset, 0L, longOrZero, title, null, momentPlaylistIds, poster, contentYear, preview, video, null, logo, intOrZero, episode, booleanOrFalse, booleanOrFalse2, videoMomentReaction, chunkOffsetMap, destination$iv$iv2, 33280);
    }

    /**
     * Copies the moment's fields one to one into MediaContentInfo. Only contentTitle is changed: a
     * null title becomes "", and every other field, including null ones, passes through as is.
     */
    public static final MediaContentInfo toMomentPreview(final VideoMoment $this$toMomentPreview) {
        ParameterChecks.checkNotNullParameter($this$toMomentPreview, "<this>");
        final MediaContentInfo mediaContentPreview = new MediaContentInfo($this$toMomentPreview.id, $this$toMomentPreview.contentId, ($this$toMomentPreview.contentTitle == null) ? "" : $this$toMomentPreview.contentTitle, $this$toMomentPreview.contentType, $this$toMomentPreview.startOffset, $this$toMomentPreview.endOffset, $this$toMomentPreview.duration, $this$toMomentPreview.title, $this$toMomentPreview.description, $this$toMomentPreview.momentPlaylistIds, $this$toMomentPreview.contentPoster, $this$toMomentPreview.contentYear, $this$toMomentPreview.preview, $this$toMomentPreview.hls, $this$toMomentPreview.logo, $this$toMomentPreview.season, $this$toMomentPreview.episode, $this$toMomentPreview.inUserCollection, $this$toMomentPreview.contentInUserCollection);
        return mediaContentPreview;
    }

    /**
     * Wraps bare content in a watching item that has no history: an empty id, zero updatedAt and
     * zero offset, and null serial id and titles. Playback from this item therefore starts at
     * offset 0.
     */
    public static final UiWatchingItem emptyWatchingDto(final ProgramContent $this$emptyWatchingDto) {
        ParameterChecks.checkNotNullParameter($this$emptyWatchingDto, "<this>");
        return new UiWatchingItem("", 0L, $this$emptyWatchingDto, 0L, null, null, null);
    }
}
