/*
 * User roles with a display name and an integer id: CLIENT 1, BROKER 2, EXECUTIVEBROKER 4. Both
 * lookups fall back to CLIENT.
 */
package com.obverex.dlexchange.datarepository;

public enum  UserType {
    BROKER("经纪人", 2),
    EXECUTIVEBROKER("独立经纪人",4),
    CLIENT("交易商", 1);

    private String name;
    private int id;

    UserType(String name, int id){
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    /**
     * Matches the name exactly. Null or unknown names return CLIENT.
     */
    public static UserType getUserTypeByName(String name){
        for (UserType type : UserType.values()){
            if (type.getName().equals(name))
                return type;
        }
        return CLIENT;
    }

    /**
     * No role has id 0 or 3, so those ids, like any unknown id, return CLIENT.
     */
    public static UserType getUserTypeById(int id){
        for (UserType type : UserType.values()){
            if (type.getId() == id)
                return type;
        }
        return CLIENT;
    }
}
