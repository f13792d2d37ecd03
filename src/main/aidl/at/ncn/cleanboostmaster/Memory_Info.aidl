package at.ncn.cleanboostmaster;

interface Memory_Info {
    int getPercent();
    void stopNotification();
}
