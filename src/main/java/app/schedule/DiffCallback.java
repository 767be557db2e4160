/*
 * Tells RecyclerView's DiffUtil how two lists of display items differ; diffType says what the
 * lists hold. 0 holds dates and fixtures, 1 pools, 2 integers and tournaments, 3 events, 4
 * referees, 5 a mix of tags, section items and players, and any other value players only. DiffUtil
 * reads both sizes, pairs rows with areItemsTheSame by identity (an id, a value, a name, or a
 * minute and second), then asks areContentsTheSame for paired rows to decide whether a row must be
 * redrawn. The constructors keep the given lists by reference without copying.
 */
package app.schedule;

import sport.model.Card;
import sport.model.Event;
import sport.model.Fixture;
import sport.model.Player;
import sport.model.Pool;
import sport.model.TeamRanking;
import sport.model.Referee;
import sport.model.Score;
import sport.model.Substitution;
import sport.model.TeamEntry;
import sport.model.Tournament;

import app.lineup.SectionItem;
import app.lineup.Tag;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import androidx.recyclerview.widget.DiffUtil;

public final class DiffCallback extends DiffUtil.Callback {

    public final List oldList;
    public final List newList;
    /**
     * Selects the item kind for both comparison methods. Every cast in them depends on it matching
     * the list contents, otherwise a ClassCastException is thrown.
     */
    public final int diffType;

    /**
     * The two-list constructor defaults to type 5, the tag, section and player mix.
     */
    public DiffCallback(ArrayList old, ArrayList new1) {
        this.diffType = 5;
        this.oldList = old;
        this.newList = new1;
    }

    public DiffCallback(ArrayList old, List new1, int diffType) {
        this.diffType = diffType;
        this.oldList = old;
        this.newList = new1;
    }

    public DiffCallback(List old, ArrayList new1, int diffType) {
        this.diffType = diffType;
        this.oldList = old;
        this.newList = new1;
    }

    /**
     * Picks the two-list case when both lists are ArrayLists, which the two constructors above
     * would leave ambiguous.
     */
    public DiffCallback(ArrayList old, ArrayList new1, int diffType) {
        this.diffType = diffType;
        this.oldList = old;
        this.newList = new1;
    }

    @Override
    public int getOldListSize() {
        // Every branch returns the same value, so the size never depends on diffType.
        if (this.diffType == 0) {
            return this.oldList.size();
        } else if (this.diffType == 1) {
            return this.oldList.size();
        } else if (this.diffType == 2) {
            return this.oldList.size();
        } else if (this.diffType == 3) {
            return this.oldList.size();
        } else if (this.diffType == 4) {
            return this.oldList.size();
        } else if (this.diffType == 5) {
            return this.oldList.size();
        }
        return this.oldList.size();
    }

    @Override
    public int getNewListSize() {
        // As with the old list, diffType does not change the result.
        if (this.diffType == 0) {
            return this.newList.size();
        } else if (this.diffType == 1) {
            return this.newList.size();
        } else if (this.diffType == 2) {
            return this.newList.size();
        } else if (this.diffType == 3) {
            return this.newList.size();
        } else if (this.diffType == 4) {
            return this.newList.size();
        } else if (this.diffType == 5) {
            return this.newList.size();
        }
        return this.newList.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Type 0: date headers are equal when the dates are equal. Fixtures compare start time,
        // venue, status, both teams' name, abbreviation, id and score, then zonedStart. A date
        // against a fixture, or any other pairing, is never the same content.
        if (this.diffType == 0) {
            Object oldItem = this.oldList.get(oldItemPosition);
            Object newItem = this.newList.get(newItemPosition);
            if ((oldItem instanceof LocalDate) && (newItem instanceof LocalDate)) {
                return Intrinsics.areEqual(oldItem, newItem);
            } else if ((oldItem instanceof Fixture) && (newItem instanceof Fixture)) {
                Fixture oldFixture = (Fixture) oldItem;
                Fixture newFixture = (Fixture) newItem;
                TeamEntry oldTeam1 = oldFixture.team1;
                TeamEntry newTeam1 = newFixture.team1;
                TeamEntry oldTeam2 = oldFixture.team2;
                TeamEntry newTeam2 = newFixture.team2;
                // Each team field is read through a null guard, so a null team gives null for
                // every field. A present team turns id and score into non-null Integers, so a null
                // team only ever matches another null team.
                return Intrinsics.areEqual(oldFixture.startTime, newFixture.startTime)
                        && Intrinsics.areEqual(oldFixture.venue, newFixture.venue)
                        && oldFixture.status == newFixture.status
                        && Intrinsics.areEqual(oldTeam1 != null ? oldTeam1.name : null, newTeam1 != null ? newTeam1.name : null)
                        && Intrinsics.areEqual(oldTeam1 != null ? oldTeam1.abbreviation : null, newTeam1 != null ? newTeam1.abbreviation : null)
                        && Intrinsics.areEqual(oldTeam1 != null ? Integer.valueOf(oldTeam1.id) : null, newTeam1 != null ? Integer.valueOf(newTeam1.id) : null)
                        && Intrinsics.areEqual(oldTeam1 != null ? Integer.valueOf(oldTeam1.score) : null, newTeam1 != null ? Integer.valueOf(newTeam1.score) : null)
                        && Intrinsics.areEqual(oldTeam2 != null ? oldTeam2.name : null, newTeam2 != null ? newTeam2.name : null)
                        && Intrinsics.areEqual(oldTeam2 != null ? oldTeam2.abbreviation : null, newTeam2 != null ? newTeam2.abbreviation : null)
                        && Intrinsics.areEqual(oldTeam2 != null ? Integer.valueOf(oldTeam2.id) : null, newTeam2 != null ? Integer.valueOf(newTeam2.id) : null)
                        && Intrinsics.areEqual(oldTeam2 != null ? Integer.valueOf(oldTeam2.score) : null, newTeam2 != null ? Integer.valueOf(newTeam2.score) : null)
                        && Intrinsics.areEqual(oldFixture.zonedStart, newFixture.zonedStart);
            } else {
                return false;
            }
        } else if (this.diffType == 1) {
            // Type 1: pools are the same when their names are equal and their team lists have the
            // same length, with equal ranking, teamId, games, scoreA and scoreB at every index.
            // Order counts: old [A, B] against new [B, A] fails at index 0 and returns false.
            Pool oldPool = (Pool) this.oldList.get(oldItemPosition);
            Pool newPool = (Pool) this.newList.get(newItemPosition);
            if (Intrinsics.areEqual(oldPool.name, newPool.name)) {
                List oldTeams = oldPool.teams;
                List newTeams = newPool.teams;
                if (oldTeams.size() == newTeams.size()) {
                    Iterable indices = CollectionsKt.getIndices(oldTeams);
                    // With empty team lists the loop is skipped, so two equally named pools with
                    // no teams count as the same content.
                    if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                        Iterator it = indices.iterator();
                        while (((IntIterator) it).hasNext()) {
                            int index = ((IntIterator) it).nextInt();
                            TeamRanking oldTeam = (TeamRanking) oldTeams.get(index);
                            TeamRanking newTeam = (TeamRanking) newTeams.get(index);
                            if (!Intrinsics.areEqual(oldTeam.ranking, newTeam.ranking) || !Intrinsics.areEqual(oldTeam.teamId, newTeam.teamId)
                                    || !Intrinsics.areEqual(oldTeam.games, newTeam.games)
                                    || !Intrinsics.areEqual(oldTeam.scoreA, newTeam.scoreA)
                                    || !Intrinsics.areEqual(oldTeam.scoreB, newTeam.scoreB)) {
                                return false;
                            }
                        }
                    }
                    return true;
                }
            }
            return false;
        } else if (this.diffType == 2) {
            // Type 2: integer rows compare by value. Tournaments compare start date, end date,
            // name, abbreviation, location and logoUrl, while id is left to areItemsTheSame. Mixed
            // kinds return false.
            Object oldItem = this.oldList.get(oldItemPosition);
            Object newItem = this.newList.get(newItemPosition);
            if ((oldItem instanceof Integer) && (newItem instanceof Integer)) {
                return Intrinsics.areEqual(oldItem, newItem);
            } else if ((oldItem instanceof Tournament) && (newItem instanceof Tournament)) {
                return Intrinsics.areEqual(((Tournament) oldItem).startDate, ((Tournament) newItem).startDate) && Intrinsics.areEqual(((Tournament) oldItem).endDate, ((Tournament) newItem).endDate) && Intrinsics.areEqual(((Tournament) oldItem).name, ((Tournament) newItem).name) && Intrinsics.areEqual(((Tournament) oldItem).abbreviation, ((Tournament) newItem).abbreviation) && Intrinsics.areEqual(((Tournament) oldItem).location, ((Tournament) newItem).location) && Intrinsics.areEqual(((Tournament) oldItem).logoUrl, ((Tournament) newItem).logoUrl);
            } else {
                return false;
            }
        } else if (this.diffType == 3) {
            // Type 3: events compare info with == and text with equals. Their minute and second
            // serve only as identity.
            Event oldEvent = (Event) this.oldList.get(oldItemPosition);
            Event newEvent = (Event) this.newList.get(newItemPosition);
            return oldEvent.info == newEvent.info && Intrinsics.areEqual(oldEvent.text, newEvent.text);
        } else if (this.diffType == 4) {
            // Type 4: referees compare name, photo, country, level and role. The id is used only
            // for pairing.
            Referee oldItem2 = (Referee) this.oldList.get(oldItemPosition);
            Referee newItem2 = (Referee) this.newList.get(newItemPosition);
            return Intrinsics.areEqual(oldItem2.name, newItem2.name) && Intrinsics.areEqual(oldItem2.photo, newItem2.photo) && Intrinsics.areEqual(oldItem2.country, newItem2.country) && Intrinsics.areEqual(oldItem2.level, newItem2.level) && Intrinsics.areEqual(oldItem2.role, newItem2.role);
        } else if (this.diffType == 5) {
            // Type 5: a tag matches a tag by name, and a section item matches a section item by
            // title. Players go through the detailed check below, and any mixed pair returns
            // false.
            Object oldItem3 = this.oldList.get(oldItemPosition);
            Object newItem3 = this.newList.get(newItemPosition);
            String stringA;
            String stringB;
            if ((oldItem3 instanceof Tag) && (newItem3 instanceof Tag)) {
                stringA = ((Tag) oldItem3).name;
                stringB = ((Tag) newItem3).name;
            } else {
                if (!(oldItem3 instanceof SectionItem) || !(newItem3 instanceof SectionItem)) {
                    if ((oldItem3 instanceof Player) && (newItem3 instanceof Player)) {
                        Player oldPlayer = (Player) oldItem3;
                        Player newPlayer = (Player) newItem3;
                        // A player must match on number, name, sex, score, photo and position.
                        // Then the scores, cards and substitutions lists are each checked: same
                        // length and equal at every index. A length mismatch in any of them falls
                        // through to the final return false.
                        if (Intrinsics.areEqual(oldPlayer.number, newPlayer.number) && Intrinsics.areEqual(oldPlayer.name, newPlayer.name)
                                && oldPlayer.sex == newPlayer.sex && oldPlayer.score == newPlayer.score
                                && Intrinsics.areEqual(oldPlayer.photo, newPlayer.photo) && oldPlayer.position == newPlayer.position) {
                            List oldScores = oldPlayer.scores;
                            List newScores = newPlayer.scores;
                            if (oldScores.size() == newScores.size()) {
                                Iterable scoreIndices = CollectionsKt.getIndices(oldScores);
                                if (!(scoreIndices instanceof Collection) || !((Collection) scoreIndices).isEmpty()) {
                                    Iterator it = scoreIndices.iterator();
                                    while (((IntIterator) it).hasNext()) {
                                        int index = ((IntIterator) it).nextInt();
                                        Score oldScore = (Score) oldScores.get(index);
                                        Score newScore = (Score) newScores.get(index);
                                        // A score matches only on the same minute and the same
                                        // type.
                                        if (oldScore.minute != newScore.minute || oldScore.type != newScore.type) {
                                            return false;
                                        }
                                    }
                                }
                                List oldCards = oldPlayer.cards;
                                List newCards = newPlayer.cards;
                                if (oldCards.size() == newCards.size()) {
                                    Iterable cardIndices = CollectionsKt.getIndices(oldCards);
                                    if (!(cardIndices instanceof Collection) || !((Collection) cardIndices).isEmpty()) {
                                        Iterator it = cardIndices.iterator();
                                        while (((IntIterator) it).hasNext()) {
                                            int index = ((IntIterator) it).nextInt();
                                            Card oldCard = (Card) oldCards.get(index);
                                            Card newCard = (Card) newCards.get(index);
                                            // A card matches only on the same minute and the same
                                            // color. Example: a yellow card upgraded at the same
                                            // minute makes the player differ.
                                            if (oldCard.minute != newCard.minute || oldCard.color != newCard.color) {
                                                return false;
                                            }
                                        }
                                    }
                                    ArrayList oldSubstitutions = oldPlayer.substitutions;
                                    ArrayList newSubstitutions = newPlayer.substitutions;
                                    if (oldSubstitutions.size() == newSubstitutions.size()) {
                                        Iterable substitutionIndices = CollectionsKt.getIndices(oldSubstitutions);
                                        if (!(substitutionIndices instanceof Collection) || !((Collection) substitutionIndices).isEmpty()) {
                                            Iterator it = substitutionIndices.iterator();
                                            while (((IntIterator) it).hasNext()) {
                                                int index = ((IntIterator) it).nextInt();
                                                Substitution oldSubstitution = (Substitution) oldSubstitutions.get(index);
                                                Substitution newSubstitution = (Substitution) newSubstitutions.get(index);
                                                // A substitution compares direction and minute, and
                                                // compares the other player only by name.
                                                if (oldSubstitution.direction != newSubstitution.direction || oldSubstitution.minute != newSubstitution.minute
                                                        || !Intrinsics.areEqual(oldSubstitution.player.name, newSubstitution.player.name)) {
                                                    return false;
                                                }
                                            }
                                        }
                                        // Reached only when all three lists matched entry by
                                        // entry, including when they were all empty.
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                    return false;
                }
                // Reached only when both items are SectionItems; the earlier test sent every other
                // pair down the player path.
                stringA = ((SectionItem) oldItem3).title;
                stringB = ((SectionItem) newItem3).title;
            }
            return Intrinsics.areEqual(stringA, stringB);
        } else {
            // Any other diffType holds players only. They are checked like type 5 but without
            // position, cards and substitutions. Example: two players who differ only by a new
            // card are the same content here but differ under type 5.
            Player oldPlayer = (Player) this.oldList.get(oldItemPosition);
            Player newPlayer = (Player) this.newList.get(newItemPosition);
            if (Intrinsics.areEqual(oldPlayer.number, newPlayer.number) && Intrinsics.areEqual(oldPlayer.name, newPlayer.name)
                    && oldPlayer.sex == newPlayer.sex && oldPlayer.score == newPlayer.score
                    && Intrinsics.areEqual(oldPlayer.photo, newPlayer.photo)) {
                List oldScores = oldPlayer.scores;
                List newScores = newPlayer.scores;
                if (oldScores.size() == newScores.size()) {
                    Iterable indices = CollectionsKt.getIndices(oldScores);
                    if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                        Iterator it = indices.iterator();
                        while (((IntIterator) it).hasNext()) {
                            int index = ((IntIterator) it).nextInt();
                            Score oldScore = (Score) oldScores.get(index);
                            Score newScore = (Score) newScores.get(index);
                            if (oldScore.minute != newScore.minute || oldScore.type != newScore.type) {
                                return false;
                            }
                        }
                    }
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Type 0 pairs dates by value and fixtures by id. A date and a fixture never pair, so a
        // header row never turns into a match row.
        if (this.diffType == 0) {
            Object oldItem = this.oldList.get(oldItemPosition);
            Object newItem = this.newList.get(newItemPosition);
            if ((oldItem instanceof LocalDate) && (newItem instanceof LocalDate)) {
                return Intrinsics.areEqual(oldItem, newItem);
            }
            return (oldItem instanceof Fixture) && (newItem instanceof Fixture) && ((Fixture) oldItem).id == ((Fixture) newItem).id;
        } else if (this.diffType == 1) {
            // Pools pair by id, so a renamed pool is one row whose content changed.
            return ((Pool) this.oldList.get(oldItemPosition)).id == ((Pool) this.newList.get(newItemPosition)).id;
        } else if (this.diffType == 2) {
            Object oldItem2 = this.oldList.get(oldItemPosition);
            Object newItem2 = this.newList.get(newItemPosition);
            if ((oldItem2 instanceof Integer) && (newItem2 instanceof Integer)) {
                return Intrinsics.areEqual(oldItem2, newItem2);
            }
            // Tournaments pair by id and integer rows by value; mixed kinds never pair.
            return (oldItem2 instanceof Tournament) && (newItem2 instanceof Tournament) && ((Tournament) oldItem2).id == ((Tournament) newItem2).id;
        } else if (this.diffType == 3) {
            // Events carry no id in this check, so identity is minute plus second. Two events at
            // the same minute and second pair with each other, and DiffUtil may then treat one as
            // an update of the other.
            return ((Event) this.oldList.get(oldItemPosition)).minute == ((Event) this.newList.get(newItemPosition)).minute && ((Event) this.oldList.get(oldItemPosition)).second == ((Event) this.newList.get(newItemPosition)).second;
        } else if (this.diffType == 4) {
            return ((Referee) this.oldList.get(oldItemPosition)).id == ((Referee) this.newList.get(newItemPosition)).id;
        } else if (this.diffType == 5) {
            // Type 5 pairs tags by name, section items by title and players by id. Any other pair,
            // including a tag against a section item, never pairs.
            Object oldItem3 = this.oldList.get(oldItemPosition);
            Object newItem3 = this.newList.get(newItemPosition);
            String stringA;
            String stringB;
            if ((oldItem3 instanceof Tag) && (newItem3 instanceof Tag)) {
                stringA = ((Tag) oldItem3).name;
                stringB = ((Tag) newItem3).name;
            } else if ((oldItem3 instanceof SectionItem) && (newItem3 instanceof SectionItem)) {
                stringA = ((SectionItem) oldItem3).title;
                stringB = ((SectionItem) newItem3).title;
            } else {
                return (oldItem3 instanceof Player) && (newItem3 instanceof Player) && ((Player) oldItem3).id == ((Player) newItem3).id;
            }
            return Intrinsics.areEqual(stringA, stringB);
        } else {
            // Players pair by id alone; everything else is left to areContentsTheSame.
            return ((Player) this.oldList.get(oldItemPosition)).id == ((Player) this.newList.get(newItemPosition)).id;
        }
    }
}
