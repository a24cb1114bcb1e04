/*
 * Holds one AppContext given at construction and has no behavior.
 */
package teldeza;

public final class GroupLightJoinRepository {
    public final AppContext groupLightJoinDao;

    public GroupLightJoinRepository(AppContext groupLightJoinDao) {
        this.groupLightJoinDao = groupLightJoinDao;
    }
}
