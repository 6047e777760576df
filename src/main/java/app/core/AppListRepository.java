package app.core;

/** A type the DI graph also resolves a definition by; no caller uses a member. */
public interface AppListRepository extends AppListProvider {
}
