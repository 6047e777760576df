package app.core;

import dralalio.launcher.savesystem.Database;

import android.content.Context;

public final class FolderManager {
    public Object fontSource;

    public UsageTimeSource usageTimeSource;
    public Database database;
    public EventDao pageDao;
    public Dispatcher dispatcher;
    public Context context;
    public Logger logger;
    public EventSink eventSink;
    public ItemRepository itemRepository;
    public Grid grid;
    public Haptics haptics;

    public FolderManager(UsageTimeSource usageTimeSource, Database database, Dispatcher dispatcher, Context context, Logger logger, EventSink eventSink, ItemRepository itemRepository, Grid grid, Haptics haptics) {
        this.usageTimeSource = usageTimeSource;
        this.database = database;
        this.pageDao = database.getPageDao();
        this.dispatcher = dispatcher;
        this.context = context;
        this.logger = logger;
        this.eventSink = eventSink;
        this.itemRepository = itemRepository;
        this.grid = grid;
        this.haptics = haptics;
    }

    public FolderManager() {
    }
}
