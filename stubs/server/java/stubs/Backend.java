/*
 * Stand-in for the app's REST backend (the real one can't be had). It serves every endpoint of
 * data/remote/api under /api/, /bonusapi/ and /accountsapi/, each answer computed from the request
 * and the seed data in stubs/seed.json. The seed's competitions play a round-robin fixture every
 * day from a week before today to a week after it: earlier days are played, later ones not
 * started, and today's matches are in the states the seed gives. Match events, line-ups, form,
 * statistics, standings and odds are derived from the fixtures; accounts, sessions and bonus
 * tickets are kept in memory. Updates pushed to a match's matchBasic/matchTime item move the
 * match on here too.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;
import java.util.function.Function;

public class Backend extends JsonServer {

    static final int DAYS_AROUND_TODAY = 7;
    static final int BONUS_ROUND_OVER = -20285;
    private static final String[] SURNAMES = {"Adeyemi", "Baker", "Costa", "Dimitrov", "Evans", "Fofana", "Garcia",
            "Hansen", "Ibrahim", "Jensen", "Kowalski", "Lopez", "Mensah", "Novak", "Okoro", "Petrov", "Quinn",
            "Rossi", "Silva", "Tanaka", "Usman", "Valdez", "Weber", "Yilmaz"};

    private final JsonObject seed;
    private final String pushAddress;
    private final List<Competition> competitions = new ArrayList<>();
    private final Map<Integer, Fixture> fixtures = new ConcurrentHashMap<>();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Account> sessions = new ConcurrentHashMap<>();
    private final AtomicInteger serial = new AtomicInteger(1000);
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    private final AtomicInteger failed = new AtomicInteger();
    private LocalDate today;
    private String minSupportedVersion;

    public Backend(String pushAddress) throws IOException {
        this.pushAddress = pushAddress;
        seed = gson.fromJson(new InputStreamReader(Backend.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8),
                JsonObject.class);
        for (JsonElement element : seed.getAsJsonArray("competitions")) {
            competitions.add(new Competition(element.getAsJsonObject()));
        }
        reset();

        api("/api/LiveScore/init", request -> init());
        api("/api/sports/competitions", this::competitions);
        api("/api/sports/matches", this::matches);
        api("/api/sports/myGameMatches", this::myGameMatches);
        api("/api/sports/matchDetails", this::matchDetails);
        api("/api/sports/numberOfAllAndLiveMatches", request -> ok(sportCounts()));
        api("/api/sports/standings", this::standings);
        api("/bonusapi/Bonus/init", request -> bonusInit());
        api("/bonusapi/Bonus/roundMatchesAndPredictions", signedIn(this::roundPredictions));
        api("/bonusapi/Bonus/clientTicketIds", signedIn(this::clientTicketIds));
        api("/bonusapi/Bonus/submitPredictions", signedIn(this::submitPredictions));
        api("/accountsapi/Auth/Register", this::register);
        api("/accountsapi/Auth/Login", this::login);
        api("/accountsapi/Auth/Logout", this::logout);
        api("/accountsapi/ForgottenPassword/forgottenPassword", this::forgottenPassword);
    }

    private void api(String path, Function<JsonObject, Object> handler) {
        route(path, request -> {
            if (failing.contains(path)) {
                failed.incrementAndGet();
                throw new IllegalStateException("the server failed");
            }
            synchronized (this) {
                return handler.apply(request);
            }
        });
    }

    /** A handler of a signed-in client's request, given the account of the request's session. */
    private Function<JsonObject, Object> signedIn(BiFunction<Account, JsonObject, JsonObject> handler) {
        return request -> {
            Account account = sessions.get(request.get("sessionId").getAsString());
            return account == null ? error(-1, "Your session has ended. Sign in again.") : handler.apply(account, request);
        };
    }

    /** The path's requests are answered with a server error until the next reset. */
    public void fail(String path) {
        failing.add(path);
    }

    /** How many requests were answered with a server error since the last reset. */
    public int failed() {
        return failed.get();
    }

    /** Back to the seed: today's fixtures, the seeded accounts and their tickets only. */
    public synchronized void reset() {
        failing.clear();
        failed.set(0);
        today = LocalDate.now();
        minSupportedVersion = seed.get("minSupportedVersion").getAsString();
        fixtures.clear();
        for (Competition competition : competitions) {
            for (int offset = -DAYS_AROUND_TODAY; offset <= DAYS_AROUND_TODAY; offset++) {
                for (Fixture fixture : competition.fixtures(today.plusDays(offset), offset)) {
                    fixtures.put(fixture.id, fixture);
                }
            }
        }
        accounts.clear();
        sessions.clear();
        serial.set(1000);
        for (JsonElement element : seed.getAsJsonArray("accounts")) {
            JsonObject seeded = element.getAsJsonObject();
            Account account = new Account(seeded.get("email").getAsString(), seeded.get("password").getAsString(),
                    seeded.get("market").getAsString(), Integer.toString(serial.incrementAndGet()));
            accounts.put(account.email, account);
            if (seeded.has("yesterdayCorrect")) {
                // A ticket on yesterday's round: the first predictions right, the others a goal off.
                LocalDate yesterday = today.minusDays(1);
                Ticket ticket = account.ticket(roundId(yesterday), "TK" + serial.incrementAndGet());
                int correct = seeded.get("yesterdayCorrect").getAsInt();
                List<Fixture> round = bonusFixtures(yesterday);
                for (int i = 0; i < round.size(); i++) {
                    Fixture fixture = round.get(i);
                    ticket.predictions.put(Integer.toString(fixture.id),
                            new int[]{fixture.homeScore + (i < correct ? 0 : 1), fixture.awayScore});
                }
            }
        }
    }

    /** Follows a match's pushed phase, clock and score. */
    public synchronized void onPublish(String item, Map<String, String> values) {
        String[] parts = item.split("_");
        if (parts.length != 3 || !(parts[0].equals("matchBasic") || parts[0].equals("matchTime")) || values.get("data") == null) {
            return;
        }
        Fixture fixture = fixture(parts[1], true);
        if (fixture != null) {
            fixture.follow(gson.fromJson(values.get("data"), JsonObject.class));
        }
    }

    /** The odds of every match that has a sportsbook event, as the odds items start out. */
    public Map<String, Map<String, String>> initialOdds() {
        Map<String, Map<String, String>> odds = new LinkedHashMap<>();
        for (Fixture fixture : fixtures.values()) {
            if (fixture.hasOdds()) {
                for (JsonElement market : seed.getAsJsonArray("bonusMarkets")) {
                    odds.put("E" + fixture.sportbookId(market.getAsString()), fixture.odds());
                }
            }
        }
        return odds;
    }

    // ---- init ----

    private JsonObject init() {
        JsonObject data = new JsonObject();
        JsonObject sports = new JsonObject();
        for (JsonElement element : seed.getAsJsonArray("sports")) {
            JsonObject seeded = element.getAsJsonObject();
            int id = seeded.get("id").getAsInt();
            JsonObject sport = new JsonObject();
            sport.addProperty("id", Integer.toString(id));
            sport.addProperty("name", seeded.get("name").getAsString());
            sport.addProperty("popular", "1");
            sport.addProperty("priority", Integer.toString(id));
            sport.addProperty("extId", seeded.get("extId").getAsString());
            sport.addProperty("nameLabelKey", seeded.get("nameLabelKey").getAsString());
            JsonObject markets = new JsonObject();
            JsonElement betMarkets = id == 1 ? seed.get("betMarkets") : new JsonObject();
            markets.add("prematch", betMarkets);
            markets.add("live", betMarkets);
            sport.add("data", markets);
            int[] counts = counts(id, today);
            sport.addProperty("live", counts[1]);
            sport.addProperty("all", counts[0]);
            sports.add(Integer.toString(id), sport);
        }
        data.add("supportedSports", sports);
        data.addProperty("defaultSportId", 1);
        JsonObject lsOdds = new JsonObject();
        for (JsonElement market : seed.getAsJsonArray("bonusMarkets")) {
            JsonObject conf = new JsonObject();
            conf.addProperty("url", pushAddress);
            conf.addProperty("adapterSet", "ODDS_REMOTE");
            conf.addProperty("liveAdapter", "ODDS_LIVE");
            conf.addProperty("prematchAdapter", "ODDS_PREMATCH");
            conf.addProperty("dynamicListItem", "s_ou_list");
            conf.addProperty("dynamicListMaxItems", Integer.toString(seed.getAsJsonArray("oddsDynamicList").size()));
            lsOdds.add(market.getAsString(), conf);
        }
        data.add("lsOdds", lsOdds);
        data.add("logo", seed.get("logo"));
        data.add("countryCodeByIP", seed.get("countryCodeByIP"));
        data.add("translation", seed.get("translation"));
        data.addProperty("minSupportedVersion", minSupportedVersion);
        data.add("playStoreUrl", seed.get("playStoreUrl"));
        return ok(data);
    }

    /** Lets a run ask the app to update (a minimum version above the app's). */
    public synchronized void setMinSupportedVersion(String version) {
        minSupportedVersion = version;
    }

    private int[] counts(int sportId, LocalDate day) {
        int all = 0;
        int live = 0;
        for (Fixture fixture : fixtures.values()) {
            if (fixture.competition.sportId == sportId && fixture.day.equals(day)) {
                all++;
                live += fixture.isLive() ? 1 : 0;
            }
        }
        return new int[]{all, live};
    }

    private JsonArray sportCounts() {
        JsonArray counts = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("sports")) {
            int id = element.getAsJsonObject().get("id").getAsInt();
            int[] count = counts(id, today);
            JsonObject sport = new JsonObject();
            sport.addProperty("id", Integer.toString(id));
            sport.addProperty("live", count[1]);
            sport.addProperty("all", count[0]);
            counts.add(sport);
        }
        return counts;
    }

    /** The days around today, each true up to lastDayWithData days after today. */
    private JsonObject days(int lastDayWithData) {
        JsonObject days = new JsonObject();
        for (int offset = -DAYS_AROUND_TODAY; offset <= DAYS_AROUND_TODAY; offset++) {
            days.addProperty(today.plusDays(offset).toString(), offset <= lastDayWithData);
        }
        return days;
    }

    // ---- competitions and matches ----

    private JsonObject competitions(JsonObject request) {
        LocalDate day = LocalDate.parse(request.get("date").getAsString());
        int sportId = request.get("sportId").getAsInt();
        JsonObject popular = new JsonObject();
        JsonObject other = new JsonObject();
        List<Competition> byName = new ArrayList<>(competitions);
        byName.sort(Comparator.comparing(competition -> competition.name));
        int[] total = new int[2];
        for (Competition competition : byName) {
            if (competition.sportId != sportId) {
                continue;
            }
            int all = 0;
            int live = 0;
            for (Fixture fixture : fixturesOf(day, competition.id, false)) {
                all++;
                live += fixture.isLive() ? 1 : 0;
            }
            if (all == 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("competition", competition.name);
            row.addProperty("category", competition.category);
            row.addProperty("all", all);
            row.addProperty("live", live);
            (competition.popular ? popular : other).add(Integer.toString(competition.id), row);
            total[0] += all;
            total[1] += live;
        }
        JsonObject data = new JsonObject();
        JsonObject allMatches = new JsonObject();
        allMatches.addProperty("all", total[0]);
        allMatches.addProperty("live", total[1]);
        data.add("allMatches", allMatches);
        data.add("popular", popular);
        data.add("other", other);
        data.add("days", days(DAYS_AROUND_TODAY));
        return ok(data);
    }

    private List<Fixture> fixturesOf(LocalDate day, int competitionId, boolean anySport) {
        List<Fixture> list = new ArrayList<>();
        for (Fixture fixture : fixtures.values()) {
            if (fixture.day.equals(day) && (anySport || fixture.competition.id == competitionId)) {
                list.add(fixture);
            }
        }
        list.sort(Comparator.comparing((Fixture fixture) -> fixture.slot));
        return list;
    }

    /**
     * live 0: the day's matches, all or of one competition; live 1: today's live and coming ones,
     * under "live" and, for the lists that read the day's shape, under "competitions" too.
     */
    private JsonObject matches(JsonObject request) {
        int sportId = request.get("sportId").getAsInt();
        String sortBy = request.has("sortBy") && !request.get("sortBy").isJsonNull() ? request.get("sortBy").getAsString() : "league_name";
        JsonObject data = new JsonObject();
        if (request.has("live") && request.get("live").getAsInt() == 1) {
            List<Fixture> live = new ArrayList<>();
            List<Fixture> ended = new ArrayList<>();
            for (Fixture fixture : fixturesOf(today, 0, true)) {
                if (fixture.competition.sportId != sportId) {
                    continue;
                }
                if ("ENDED".equals(fixture.status)) {
                    ended.add(fixture);
                } else if ("STARTED".equals(fixture.status) || "NOT_STARTED".equals(fixture.phase)) {
                    live.add(fixture);
                }
            }
            data.add("live", grouped(live, sortBy));
            data.add("competitions", grouped(live, sortBy));
            data.add("recentlyEnded", grouped(ended, sortBy));
            data.add("upcoming", new JsonObject());
            return ok(data);
        }
        LocalDate day = LocalDate.parse(request.get("date").getAsString());
        String competitionId = request.has("competitionId") && !request.get("competitionId").isJsonNull()
                ? request.get("competitionId").getAsString() : null;
        List<Fixture> list = new ArrayList<>();
        for (Fixture fixture : fixturesOf(day, 0, true)) {
            if (fixture.competition.sportId == sportId
                    && (competitionId == null || competitionId.equals(Integer.toString(fixture.competition.id)))) {
                list.add(fixture);
            }
        }
        data.add("competitions", grouped(list, sortBy));
        data.add("days", days(DAYS_AROUND_TODAY));
        return ok(data);
    }

    private JsonObject myGameMatches(JsonObject request) {
        List<Fixture> list = new ArrayList<>();
        for (JsonElement id : request.getAsJsonArray("matchesId")) {
            Fixture fixture = fixture(id.getAsString(), true);
            if (fixture != null) {
                list.add(fixture);
            }
        }
        String sortBy = request.has("sortBy") ? request.get("sortBy").getAsString() : "league_name";
        JsonObject data = new JsonObject();
        data.add("competitions", grouped(list, sortBy));
        return ok(data);
    }

    /**
     * Groups the matches in competitions, keyed 0, 1, ... in display order: by competition name
     * ("league_name"), or by kick-off with a new group each time the competition changes
     * ("start_time").
     */
    private JsonObject grouped(List<Fixture> list, String sortBy) {
        List<Fixture> sorted = new ArrayList<>(list);
        Comparator<Fixture> byTime = Comparator.comparing((Fixture fixture) -> fixture.day)
                                               .thenComparing(fixture -> fixture.kickOffMinutes());
        if ("start_time".equals(sortBy)) {
            sorted.sort(byTime.thenComparing(fixture -> fixture.competition.name));
        } else {
            sorted.sort(Comparator.comparing((Fixture fixture) -> fixture.competition.name).thenComparing(byTime));
        }
        JsonObject groups = new JsonObject();
        JsonObject group = null;
        int key = 0;
        Competition current = null;
        for (Fixture fixture : sorted) {
            if (fixture.competition != current) {
                current = fixture.competition;
                group = current.json();
                JsonArray competitionsOfGroup = new JsonArray();
                competitionsOfGroup.add(group);
                groups.add(Integer.toString(key++), competitionsOfGroup);
            }
            group.getAsJsonArray("matchOrdering").add(Integer.toString(fixture.id));
            group.getAsJsonObject("matches").add(Integer.toString(fixture.id), fixture.json());
        }
        return groups;
    }

    // ---- match details ----

    private JsonObject matchDetails(JsonObject request) {
        boolean isExtId = request.has("isExtId") && request.get("isExtId").getAsInt() == 1;
        Fixture fixture = fixture(request.get("matchId").getAsString(), isExtId);
        if (fixture == null) {
            return error(-1, "Unknown match");
        }
        JsonObject data = new JsonObject();
        data.add("matchHeader", fixture.header());
        data.add("match", fixture.periods());
        data.add("lineups", fixture.lineups());
        data.add("form", form(fixture));
        if (fixture.competition.sportId == 1) {
            data.add("standings", standingsOf(fixture.competition));
            data.add("stats", fixture.stats());
        }
        data.add("matchFunFacts", funFacts(fixture));
        if (fixture.hasOdds()) {
            JsonObject books = new JsonObject();
            for (JsonElement market : seed.getAsJsonArray("bonusMarkets")) {
                books.addProperty(market.getAsString(), fixture.sportbookId(market.getAsString()));
            }
            data.add("sportbookIds", books);
        }
        return ok(data);
    }

    /** The fixture with the id, or with the external id; null if none. */
    private Fixture fixture(String id, boolean isExtId) {
        for (Fixture fixture : fixtures.values()) {
            if (Integer.toString(isExtId ? fixture.extId : fixture.id).equals(id)) {
                return fixture;
            }
        }
        return null;
    }

    /** The fixtures of the competition played before the fixture, latest first. */
    private List<Fixture> played(Fixture before) {
        List<Fixture> list = new ArrayList<>();
        for (Fixture fixture : fixtures.values()) {
            if (fixture.competition == before.competition && "ENDED".equals(fixture.status) && fixture.day.isBefore(before.day)) {
                list.add(fixture);
            }
        }
        list.sort(Comparator.comparing((Fixture fixture) -> fixture.day).reversed());
        return list;
    }

    private JsonObject form(Fixture fixture) {
        JsonObject form = new JsonObject();
        form.add("home", teamForm(fixture, fixture.home));
        form.add("away", teamForm(fixture, fixture.away));
        JsonObject h2h = new JsonObject();
        JsonArray meetings = new JsonArray();
        for (Fixture past : played(fixture)) {
            if (Arrays.asList(past.home, past.away).containsAll(Arrays.asList(fixture.home, fixture.away))) {
                meetings.add(past.formJson());
            }
        }
        h2h.add("matches", meetings);
        form.add("h2h", h2h);
        return form;
    }

    private JsonObject teamForm(Fixture fixture, String team) {
        JsonArray matches = new JsonArray();
        for (Fixture past : played(fixture)) {
            if ((past.home.equals(team) || past.away.equals(team)) && matches.size() < 5) {
                matches.add(past.formJson());
            }
        }
        JsonObject competitor = new JsonObject();
        competitor.addProperty("name", team);
        JsonObject form = new JsonObject();
        form.add("competitor", competitor);
        form.add("matches", matches);
        return form;
    }

    private JsonArray funFacts(Fixture fixture) {
        JsonArray facts = new JsonArray();
        for (String team : Arrays.asList(fixture.home, fixture.away)) {
            int wins = 0;
            int goals = 0;
            for (Fixture past : played(fixture)) {
                if (past.home.equals(team) || past.away.equals(team)) {
                    int own = past.home.equals(team) ? past.homeScore : past.awayScore;
                    int their = past.home.equals(team) ? past.awayScore : past.homeScore;
                    wins += own > their ? 1 : 0;
                    goals += own;
                }
            }
            facts.add("<p>" + team + " won " + wins + " of their matches this week.</p>");
            facts.add("<p>" + team + " scored " + goals + " goals this week.</p>");
            facts.add("<p>" + team + " play in the " + fixture.competition.name + ".</p>");
        }
        return facts;
    }

    // ---- standings ----

    private JsonObject standings(JsonObject request) {
        int competitionId = request.get("competitionId").getAsInt();
        for (Competition competition : competitions) {
            if (competition.id == competitionId && competition.sportId == 1) {
                return ok(standingsOf(competition));
            }
        }
        return error(-1, "No standings for this competition");
    }

    /** One table: points, played and goal difference from the played fixtures. */
    private JsonArray standingsOf(Competition competition) {
        Map<String, int[]> table = new LinkedHashMap<>();
        boolean live = false;
        for (String team : competition.teams) {
            table.put(team, new int[3]);
        }
        for (Fixture fixture : fixtures.values()) {
            if (fixture.competition != competition || fixture.homeScore == null) {
                continue;
            }
            live |= fixture.isLive();
            int[] home = table.get(fixture.home);
            int[] away = table.get(fixture.away);
            home[0]++;
            away[0]++;
            home[1] += fixture.homeScore - fixture.awayScore;
            away[1] += fixture.awayScore - fixture.homeScore;
            home[2] += fixture.homeScore > fixture.awayScore ? 3 : fixture.homeScore.equals(fixture.awayScore) ? 1 : 0;
            away[2] += fixture.awayScore > fixture.homeScore ? 3 : fixture.homeScore.equals(fixture.awayScore) ? 1 : 0;
        }
        List<String> ranked = new ArrayList<>(table.keySet());
        ranked.sort(Comparator.comparing((String team) -> -table.get(team)[2]).thenComparing(team -> -table.get(team)[1]));
        JsonArray competitors = new JsonArray();
        for (int rank = 1; rank <= ranked.size(); rank++) {
            String team = ranked.get(rank - 1);
            int[] row = table.get(team);
            JsonObject competitor = new JsonObject();
            competitor.addProperty("id", competition.teamId(team));
            competitor.addProperty("rank", rank);
            competitor.addProperty("name", team);
            competitor.addProperty("matches", row[0]);
            competitor.addProperty("goalDifference", row[1]);
            competitor.addProperty("points", row[2]);
            competitor.addProperty("currentOutcome", rank == 1 ? "Promotion" : rank == 2 ? "Cup qualification"
                    : rank == ranked.size() ? "Relegation" : null);
            competitor.addProperty("rankChange", live ? (rank % 3 == 0 ? "up" : rank % 3 == 1 ? "down" : "same") : null);
            competitors.add(competitor);
        }
        JsonObject standing = new JsonObject();
        standing.add("name", null);
        standing.add("competitors", competitors);
        JsonArray standings = new JsonArray();
        standings.add(standing);
        return standings;
    }

    // ---- bonus ----

    private JsonObject bonusInit() {
        JsonObject markets = new JsonObject();
        markets.add("supportedMarkets", seed.get("bonusMarkets"));
        JsonObject games = new JsonObject();
        games.add("1", markets);
        JsonObject data = new JsonObject();
        data.add("games", games);
        return ok(data);
    }

    static String roundId(LocalDate day) {
        return "R" + day;
    }

    /** Each day up to today has a round of the seed's bonus fixtures. */
    private List<Fixture> bonusFixtures(LocalDate day) {
        List<Fixture> round = new ArrayList<>();
        if (day.isAfter(today) || day.isBefore(today.minusDays(DAYS_AROUND_TODAY))) {
            return round;
        }
        for (JsonElement element : seed.getAsJsonArray("bonusRound")) {
            JsonArray pick = element.getAsJsonArray();
            for (Fixture fixture : fixturesOf(day, pick.get(0).getAsInt(), false)) {
                if (fixture.slot == pick.get(1).getAsInt()) {
                    round.add(fixture);
                }
            }
        }
        return round;
    }

    /** Today's round takes predictions until one of its matches starts; earlier ones are settled. */
    private String roundStatus(LocalDate day) {
        if (day.isBefore(today)) {
            return "SETTLED";
        }
        for (Fixture fixture : bonusFixtures(day)) {
            if (!"NOT_STARTED".equals(fixture.status)) {
                return "CLOSED";
            }
        }
        return "ACTIVE";
    }

    private JsonObject roundPredictions(Account account, JsonObject request) {
        LocalDate day = LocalDate.parse(request.get("date").getAsString());
        JsonObject data = new JsonObject();
        List<Fixture> round = bonusFixtures(day);
        if (round.isEmpty()) {
            data.add("round", null);
        } else {
            Ticket ticket = account.tickets.get(roundId(day));
            JsonArray matches = new JsonArray();
            for (Fixture fixture : round) {
                matches.add(fixture.bonusJson(ticket));
            }
            JsonObject json = new JsonObject();
            json.addProperty("id", roundId(day));
            json.addProperty("statusName", roundStatus(day));
            json.add("matches", matches);
            data.add("round", json);
        }
        data.add("days", days(0));
        return ok(data);
    }

    private JsonObject clientTicketIds(Account account, JsonObject request) {
        JsonArray ids = new JsonArray();
        for (Ticket ticket : account.tickets.values()) {
            ids.add(ticket.publicId);
        }
        return ok(ids);
    }

    private JsonObject submitPredictions(Account account, JsonObject request) {
        String roundId = request.get("roundId").getAsString();
        if (!roundId.equals(roundId(today)) || !"ACTIVE".equals(roundStatus(today))) {
            return error(BONUS_ROUND_OVER, "This round is closed. Predictions can no longer be changed.");
        }
        Ticket ticket = account.ticket(roundId, "TK" + serial.incrementAndGet());
        Map<String, String[]> predictions = gson.fromJson(request.get("predictions"),
                new TypeToken<LinkedHashMap<String, String[]>>() {
                }.getType());
        for (Map.Entry<String, String[]> prediction : predictions.entrySet()) {
            ticket.predictions.put(prediction.getKey(),
                    new int[]{Integer.parseInt(prediction.getValue()[0]), Integer.parseInt(prediction.getValue()[1])});
        }
        JsonObject answer = ok(null);
        answer.addProperty("data", ticket.publicId);
        return answer;
    }

    /** The client's prediction of a match of a round, or null. */
    public int[] prediction(String clientId, String roundId, int matchId) {
        for (Account account : accounts.values()) {
            if (account.clientId.equals(clientId) && account.tickets.containsKey(roundId)) {
                return account.tickets.get(roundId).predictions.get(Integer.toString(matchId));
            }
        }
        return null;
    }

    // ---- accounts ----

    private JsonObject register(JsonObject request) {
        String email = text(request, "email");
        String password = text(request, "password");
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
            return error(-1, "Enter an email address and a password.");
        }
        if (accounts.containsKey(email)) {
            return error(-1, "An account with this email already exists.");
        }
        Account account = new Account(email, password, seed.get("countryCodeByIP").getAsString(),
                Integer.toString(serial.incrementAndGet()));
        accounts.put(email, account);
        return ok(null);
    }

    private JsonObject login(JsonObject request) {
        Account account = accounts.get(String.valueOf(text(request, "email")));
        if (account == null || !account.password.equals(text(request, "password"))) {
            return error(-1, "Wrong email or password.");
        }
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, account);
        JsonObject data = new JsonObject();
        data.addProperty("clientId", account.clientId);
        data.addProperty("sessionId", sessionId);
        data.addProperty("userMarket", account.market);
        data.addProperty("userName", account.email);
        return ok(data);
    }

    private JsonObject logout(JsonObject request) {
        if (sessions.remove(String.valueOf(text(request, "sessionId"))) == null) {
            return error(-1, "Unknown session.");
        }
        return ok(null);
    }

    /** Whether the session is still open. */
    public boolean isSignedIn(String sessionId) {
        return sessions.containsKey(sessionId);
    }

    private JsonObject forgottenPassword(JsonObject request) {
        if (!accounts.containsKey(String.valueOf(text(request, "email")))) {
            JsonObject answer = error(-1, "No account with this email.");
            answer.addProperty("data", false);
            return answer;
        }
        JsonObject answer = ok(null);
        answer.addProperty("data", true);
        return answer;
    }

    // ---- answers ----

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", -1);
        answer.add("error", error);
        return answer;
    }

    private static final class Account {
        final String email;
        final String password;
        final String market;
        final String clientId;
        final Map<String, Ticket> tickets = new LinkedHashMap<>();

        Account(String email, String password, String market, String clientId) {
            this.email = email;
            this.password = password;
            this.market = market;
            this.clientId = clientId;
        }

        Ticket ticket(String roundId, String newPublicId) {
            return tickets.computeIfAbsent(roundId, id -> new Ticket(newPublicId));
        }
    }

    private static final class Ticket {
        final String publicId;
        final Map<String, int[]> predictions = new LinkedHashMap<>();

        Ticket(String publicId) {
            this.publicId = publicId;
        }
    }

    private final class Competition {
        final int id;
        final int sportId;
        final String categoryId;
        final String category;
        final String name;
        final boolean popular;
        final boolean firstLeg;
        final List<String> teams = new ArrayList<>();
        final List<String> today = new ArrayList<>();

        Competition(JsonObject seeded) {
            id = seeded.get("id").getAsInt();
            sportId = seeded.get("sportId").getAsInt();
            categoryId = seeded.get("categoryId").getAsString();
            category = seeded.get("category").getAsString();
            name = seeded.get("name").getAsString();
            popular = seeded.has("popular") && seeded.get("popular").getAsBoolean();
            firstLeg = seeded.has("firstLeg") && seeded.get("firstLeg").getAsBoolean();
            for (JsonElement team : seeded.getAsJsonArray("teams")) {
                teams.add(team.getAsString());
            }
            for (JsonElement state : seeded.getAsJsonArray("today")) {
                this.today.add(state.getAsString());
            }
        }

        String teamId(String team) {
            return Integer.toString(id * 100 + teams.indexOf(team));
        }

        /** One round of the round robin (circle method) per day. */
        List<Fixture> fixtures(LocalDate day, int offset) {
            int n = teams.size();
            int round = Math.floorMod(offset + DAYS_AROUND_TODAY, n - 1);
            List<Integer> order = new ArrayList<>();
            order.add(0);
            for (int i = 0; i < n - 1; i++) {
                order.add(1 + Math.floorMod(i + round, n - 1));
            }
            List<Fixture> list = new ArrayList<>();
            for (int slot = 0; slot < n / 2; slot++) {
                String first = teams.get(order.get(slot));
                String second = teams.get(order.get(n - 1 - slot));
                boolean swap = (round + slot) % 2 == 1;
                String state = offset < 0 ? "REGULAR_PERIOD" : offset > 0 ? "NOT_STARTED" : this.today.get(slot);
                list.add(new Fixture(this, day, offset, slot, swap ? second : first, swap ? first : second, state));
            }
            return list;
        }

        JsonObject json() {
            JsonObject json = new JsonObject();
            json.addProperty("categoryId", categoryId);
            json.addProperty("categoryName", category);
            json.addProperty("competitionId", Integer.toString(id));
            json.addProperty("competitionName", name);
            json.add("matchOrdering", new JsonArray());
            json.add("matches", new JsonObject());
            return json;
        }
    }

    private final class Fixture {
        final Competition competition;
        final LocalDate day;
        final int slot;
        final int id;
        final int extId;
        final String home;
        final String away;
        final List<Event> events = new ArrayList<>();
        String phase;
        String status;
        int minute;
        Integer homeScore;
        Integer awayScore;

        Fixture(Competition competition, LocalDate day, int offset, int slot, String home, String away, String state) {
            this.competition = competition;
            this.day = day;
            this.slot = slot;
            this.id = competition.id * 1000 + (offset + DAYS_AROUND_TODAY) * 10 + slot;
            this.extId = 5000000 + id;
            this.home = home;
            this.away = away;
            String[] parts = state.split("@");
            phase = parts[0];
            minute = parts.length > 1 ? Integer.parseInt(parts[1]) : "HALFTIME".equals(phase) ? 45 : 0;
            status = "REGULAR_PERIOD".equals(phase) ? "ENDED" : minute > 0 ? "STARTED" : "NOT_STARTED";
            if ("ENDED".equals(status)) {
                minute = 90;
            }
            Random random = new Random(extId);
            addEvents(random, "HOME", random.nextInt(4));
            addEvents(random, "AWAY", random.nextInt(3));
            events.sort(Comparator.comparing(event -> event.minute));
            score();
        }

        private void addEvents(Random random, String team, int goals) {
            for (int i = 0; i < goals; i++) {
                events.add(new Event("GOAL", team, 1 + random.nextInt(89), player(team, 7 + random.nextInt(4)), player(team, 2 + random.nextInt(5))));
            }
            events.add(new Event("YELLOW_CARD", team, 10 + random.nextInt(80), player(team, 2 + random.nextInt(9)), null));
            events.add(new Event("SUBSTITUTION", team, 60 + random.nextInt(25), player(team, 12 + random.nextInt(4)), player(team, 7 + random.nextInt(4))));
            if (random.nextInt(4) == 0) {
                events.add(new Event("RED_CARD", team, 30 + random.nextInt(55), player(team, 3 + random.nextInt(4)), null));
            }
        }

        /** The score and red cards from the events played so far; none before kick-off. */
        private void score() {
            if ("NOT_STARTED".equals(status)) {
                return;
            }
            homeScore = 0;
            awayScore = 0;
            for (Event event : played()) {
                if ("GOAL".equals(event.name)) {
                    if ("HOME".equals(event.team)) {
                        homeScore++;
                    } else {
                        awayScore++;
                    }
                }
            }
        }

        List<Event> played() {
            List<Event> list = new ArrayList<>();
            for (Event event : events) {
                if (event.minute <= minute && !"NOT_STARTED".equals(status)) {
                    list.add(event);
                }
            }
            return list;
        }

        int redCards(String team) {
            int count = 0;
            for (Event event : played()) {
                count += "RED_CARD".equals(event.name) && team.equals(event.team) ? 1 : 0;
            }
            return count;
        }

        String player(String team, int number) {
            int teamIndex = competition.teams.indexOf("HOME".equals(team) ? home : away);
            return SURNAMES[(teamIndex * 5 + number) % SURNAMES.length].charAt(0) + ". "
                    + SURNAMES[(teamIndex * 7 + number * 3) % SURNAMES.length];
        }

        boolean isLive() {
            return "STARTED".equals(status);
        }

        boolean hasOdds() {
            return competition.sportId == 1 && !"ENDED".equals(status);
        }

        int sportbookId(String market) {
            return 700000 + (Arrays.asList("NG", "KE", "UG").indexOf(market) + 1) * 100000 + id % 100000;
        }

        int kickOffMinutes() {
            return (12 + 2 * slot) * 60 + (competition.id % 4) * 15;
        }

        String scheduleDate() {
            int kickOff = kickOffMinutes();
            return day + " " + kickOff / 60 + ":" + String.format("%02d", kickOff % 60);
        }

        /** Where a pushed matchBasic/matchTime update leaves the match. */
        void follow(JsonObject data) {
            if (data.has("phase") && !data.get("phase").isJsonNull()) {
                phase = data.get("phase").getAsString();
                status = Arrays.asList("REGULAR_PERIOD", "AFTER_OT", "AFTER_PENALTIES").contains(phase) ? "ENDED"
                        : Arrays.asList("NOT_STARTED", "POSTPONED", "CANCELLED", "DELAYED").contains(phase) ? "NOT_STARTED" : "STARTED";
            }
            if (data.has("regularTime") && !data.get("regularTime").isJsonNull()) {
                minute = Integer.parseInt(data.get("regularTime").getAsString().split(":")[0]) + 1;
            }
            score();
            if (data.has("score")) {
                JsonObject score = data.getAsJsonObject("score").getAsJsonObject("matchScore");
                homeScore = score.get("home").getAsInt();
                awayScore = score.get("away").getAsInt();
            }
        }

        String currentTime() {
            return "STARTED".equals(status) ? (minute - 1) + ":30" : null;
        }

        JsonObject competitor(String side) {
            JsonObject competitor = nameAndScore(side);
            competitor.addProperty("id", competition.teamId("HOME".equals(side) ? home : away));
            competitor.addProperty("numOfRedCards", redCards(side));
            return competitor;
        }

        /** The side's team and its score (null before kick-off). */
        private JsonObject nameAndScore(String side) {
            JsonObject competitor = new JsonObject();
            competitor.addProperty("name", "HOME".equals(side) ? home : away);
            Integer score = "HOME".equals(side) ? homeScore : awayScore;
            competitor.addProperty("score", score == null ? null : score.toString());
            return competitor;
        }

        JsonObject competitors() {
            JsonObject competitors = new JsonObject();
            competitors.add("HOME", competitor("HOME"));
            competitors.add("AWAY", competitor("AWAY"));
            return competitors;
        }

        JsonObject json() {
            JsonObject json = new JsonObject();
            json.addProperty("status", status);
            json.addProperty("phase", phase);
            json.addProperty("matchExtId", Integer.toString(extId));
            json.addProperty("matchId", Integer.toString(id));
            json.addProperty("sportId", Integer.toString(competition.sportId));
            json.add("competitors", competitors());
            json.addProperty("currentTime", currentTime());
            json.add("extraTime", null);
            json.addProperty("coverage", "1");
            json.addProperty("scheduleDate", scheduleDate());
            json.add("winnerId", null);
            json.add("additional", null);
            return json;
        }

        JsonObject header() {
            JsonObject header = json();
            header.addProperty("categoryName", competition.category);
            header.addProperty("competitionName", competition.name);
            if (competition.firstLeg) {
                Random random = new Random(id);
                JsonObject round = new JsonObject();
                round.addProperty("label", "Agg ");
                round.addProperty("homeScore", Integer.toString(random.nextInt(3)));
                round.addProperty("awayScore", Integer.toString(random.nextInt(3)));
                header.add("competitionRound", round);
            }
            return header;
        }

        JsonArray periods() {
            JsonArray periods = new JsonArray();
            if ("NOT_STARTED".equals(status)) {
                return periods;
            }
            periods.add(period("firstHalf", 1, 45));
            if (minute > 45 && !"HALFTIME".equals(phase)) {
                periods.add(period("secondHalf", 46, 90));
            }
            return periods;
        }

        /** The period's events and the score at its end. */
        private JsonObject period(String name, int from, int to) {
            JsonArray list = new JsonArray();
            int[] score = new int[2];
            for (Event event : played()) {
                if (event.minute <= to && "GOAL".equals(event.name)) {
                    score["HOME".equals(event.team) ? 0 : 1]++;
                }
                if (event.minute >= from && event.minute <= to) {
                    list.add(event.json());
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("homeScore", score[0]);
            result.addProperty("awayScore", score[1]);
            JsonObject period = new JsonObject();
            period.add("result", result);
            period.add("events", list.size() == 0 ? null : list);
            JsonObject wrapper = new JsonObject();
            wrapper.add(name, period);
            return wrapper;
        }

        JsonArray lineups() {
            JsonArray lineups = new JsonArray();
            for (String side : Arrays.asList("HOME", "AWAY")) {
                JsonArray starting = new JsonArray();
                JsonArray substitutes = new JsonArray();
                for (int number = 1; number <= 16; number++) {
                    String name = player(side, number);
                    JsonObject player = new JsonObject();
                    player.addProperty("name", name);
                    int goals = 0;
                    int yellow = 0;
                    int red = 0;
                    boolean in = false;
                    boolean out = false;
                    for (Event event : played()) {
                        if (side.equals(event.team)) {
                            goals += "GOAL".equals(event.name) && name.equals(event.player1) ? 1 : 0;
                            yellow += "YELLOW_CARD".equals(event.name) && name.equals(event.player1) ? 1 : 0;
                            red += "RED_CARD".equals(event.name) && name.equals(event.player1) ? 1 : 0;
                            in |= "SUBSTITUTION".equals(event.name) && name.equals(event.player1);
                            out |= "SUBSTITUTION".equals(event.name) && name.equals(event.player2);
                        }
                    }
                    player.addProperty("in", in);
                    player.addProperty("out", out);
                    player.addProperty("redCard", red);
                    player.addProperty("yellowCards", yellow);
                    player.addProperty("goals", goals);
                    (number <= 11 ? starting : substitutes).add(player);
                }
                JsonObject lineup = new JsonObject();
                lineup.add("starting", starting);
                lineup.add("substitutes", substitutes);
                lineups.add(lineup);
            }
            return lineups;
        }

        JsonArray stats() {
            if ("NOT_STARTED".equals(status)) {
                return null;
            }
            JsonArray stats = new JsonArray();
            Random random = new Random(id);
            int possession = 40 + random.nextInt(21);
            stats.add(stat("BALL_POSSESSION", "Ball possession", possession, 100 - possession));
            stats.add(stat("SHOTS_ON_TARGET", "Shots on target", random.nextInt(8) + homeScore, random.nextInt(8) + awayScore));
            stats.add(stat("CORNER_KICKS", "Corners", random.nextInt(10), random.nextInt(10)));
            return stats;
        }

        private JsonObject stat(String type, String title, int homeValue, int awayValue) {
            JsonObject stat = new JsonObject();
            stat.addProperty("type", type);
            stat.addProperty("title", title);
            stat.addProperty("home", Integer.toString(homeValue));
            stat.addProperty("away", Integer.toString(awayValue));
            return stat;
        }

        JsonObject formJson() {
            JsonObject match = new JsonObject();
            match.addProperty("scheduledDt", scheduleDate() + ":00");
            JsonArray competitors = new JsonArray();
            competitors.add(nameAndScore("HOME"));
            competitors.add(nameAndScore("AWAY"));
            match.add("competitors", competitors);
            return match;
        }

        /** Decimal odds in the order of the seed's bet markets, then the dynamic over/under list. */
        Map<String, String> odds() {
            Random random = new Random(extId);
            double home = 1.4 + random.nextInt(30) / 10.0;
            double away = 1.6 + random.nextInt(30) / 10.0;
            double draw = 2.8 + random.nextInt(10) / 10.0;
            Map<String, String> odds = new LinkedHashMap<>();
            odds.put("s_1x2_1", String.format("%.2f", home));
            odds.put("s_1x2_x", String.format("%.2f", draw));
            odds.put("s_1x2_2", String.format("%.2f", away));
            odds.put("s_dc_1x", String.format("%.2f", 1 + 1 / (1 / home + 1 / draw)));
            odds.put("s_dc_12", String.format("%.2f", 1 + 1 / (1 / draw + 1 / away)));
            odds.put("s_dc_x2", String.format("%.2f", 1 + 1 / (1 / home + 1 / away)));
            odds.put("s_ou_2.5_o", String.format("%.2f", 1.7 + random.nextInt(5) / 10.0));
            odds.put("s_ou_2.5_u", String.format("%.2f", 1.9 + random.nextInt(5) / 10.0));
            JsonArray dynamic = seed.getAsJsonArray("oddsDynamicList");
            odds.put("s_ou_list", dynamic.toString());
            for (int i = 0; i < dynamic.size(); i++) {
                odds.put("_" + i, String.format("%.2f", 1.5 + random.nextInt(10) / 10.0));
            }
            return odds;
        }

        JsonObject bonusJson(Ticket ticket) {
            JsonObject match = new JsonObject();
            match.addProperty("matchId", Integer.toString(id));
            match.addProperty("matchExtId", Integer.toString(extId));
            match.addProperty("matchStatus", status);
            match.addProperty("competitionName", competition.name);
            match.addProperty("competitor1ExtId", competition.teamId(home));
            match.addProperty("competitor1Name", home);
            match.addProperty("competitor1Score", homeScore);
            match.addProperty("competitor2ExtId", competition.teamId(away));
            match.addProperty("competitor2Name", away);
            match.addProperty("competitor2Score", awayScore);
            match.addProperty("matchPhase", phase);
            match.addProperty("currentTime", currentTime());
            match.add("extraTime", null);
            int[] predicted = ticket == null ? null : ticket.predictions.get(Integer.toString(id));
            if (predicted != null) {
                JsonObject prediction = new JsonObject();
                prediction.addProperty("t1Score", predicted[0]);
                prediction.addProperty("t2Score", predicted[1]);
                JsonObject json = new JsonObject();
                json.addProperty("publicId", ticket.publicId);
                json.add("prediction", prediction);
                match.add("ticket", json);
            } else {
                match.add("ticket", null);
            }
            return match;
        }

        final class Event {
            final String name;
            final String team;
            final int minute;
            final String player1;
            final String player2;

            Event(String name, String team, int minute, String player1, String player2) {
                this.name = name;
                this.team = team;
                this.minute = minute;
                this.player1 = player1;
                this.player2 = player2;
            }

            JsonObject json() {
                JsonObject event = new JsonObject();
                event.addProperty("extId", extId + "-" + events.indexOf(this));
                event.addProperty("name", name);
                event.addProperty("team", team);
                event.addProperty("regularTime", (minute - 1) + ":20");
                event.add("extraTime", null);
                event.add("matchTime", null);
                JsonArray players = new JsonArray();
                for (String player : Arrays.asList(player1, player2)) {
                    if (player != null) {
                        JsonObject json = new JsonObject();
                        json.addProperty("name", player);
                        players.add(json);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("status", null);
                data.add("players", players);
                event.add("eventData", data);
                return event;
            }
        }
    }
}
