package app.core;

public interface kjW1MhYI5LkMCThfSOsbJZN64i {
}
