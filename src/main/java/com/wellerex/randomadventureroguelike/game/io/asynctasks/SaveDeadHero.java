/*
 * Keeps a ranked list of up to ten dead heroes per difficulty in numbered private files, ordered
 * by level and then gold. doInBackground reads all ten slots for the hero's difficulty, and
 * compareWithCurrentPlayer finds where the new hero ranks. checkAddPlayer then inserts the hero
 * there and rewrites the slots from that position down. Only difficulty 0 and 1 map to file names.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.wellerex.randomadventureroguelike.game.entities.Player;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SaveDeadHero extends AsyncTask<String, Void, Integer> {

    Context mContext;
    Player player;

    public SaveDeadHero(Context context, Player player) {
        mContext = context;
        this.player = player;
    }

    @Override
    protected Integer doInBackground(String... args) {
        try {
            // Each missing or unreadable slot is stored as null, so list indexes line up with file
            // numbers.
            List<Player> listOfPlayers = new ArrayList<>(10);
            for (int i = 0; i < 10; i++) {
                try {
                    loadPlayerData(listOfPlayers, player.getDifficulty(), i);
                } catch (Exception e) {
                    Timber.e(e, "!!!! Error loading player %s !", i);
                    listOfPlayers.add(null);
                }
            }
            // The count starts past the last slot (11 for a full list). If the comparison never
            // moves it, checkAddPlayer ignores it and nothing is saved.
            int playerNumber = listOfPlayers.size() + 1;
            playerNumber = compareWithCurrentPlayer(listOfPlayers, playerNumber);
            checkAddPlayer(listOfPlayers, player.getDifficulty(), playerNumber);
        } catch (Exception e) {
            Timber.e(e, "Exception en doInBackground!");
            return 0;
        }
        return 1;
    }

    private void checkAddPlayer(List<Player> listOfPlayers, int diff, int playerNumber) throws IOException {
        if (playerNumber < 10) {
            if (listOfPlayers.size() > playerNumber) {
                listOfPlayers.add(playerNumber, player);
            } else {
                listOfPlayers.add(player);
            }

            // Slots are rewritten from the insert position through slot 9. An entry shifted past
            // index 9 is not written, so the lowest hero falls off, and null entries leave their
            // file untouched.
            for (int i = playerNumber; i < 10; i++) {
                Player playerToSave = null;
                try {
                    playerToSave = listOfPlayers.get(i);
                } catch (Exception e) {
                    Timber.e(e, "Exception!");
                }

                if (playerToSave != null) {
                    Timber.d("Saving...");
                    String fileName = "";
                    if (diff == 0) {
                        fileName = "SAVE_DEAD_HEROES_" + i + ".txt";
                    } else if (diff == 1) {
                        fileName = "SAVE_DEAD_HEROES_DIFF_" + i + ".txt";
                    }
                    FileOutputStream fileOutputStream =
                            mContext.openFileOutput(fileName,
                                    Context.MODE_PRIVATE);
                    ObjectOutputStream objectOutputStream =
                            new ObjectOutputStream(fileOutputStream);
                    objectOutputStream.writeObject(playerToSave);
                    objectOutputStream.close();
                    Timber.d("...saved!");
                }
            }
        }
    }

    /**
     * Walks from the lowest slot upward, moving the candidate up over every empty slot or weaker
     * hero and stopping at the first stronger one. Example: levels 9, 7, 5 sit in slots 0 to 2,
     * slots 3 to 9 are empty, and the new hero is level 6. Slots 9 to 3 give candidate 3, slot 2
     * gives 2, and slot 1 is stronger, so 2 is returned. An equal level with equal gold counts as
     * weaker, so a tie places the new hero above.
     */
    private int compareWithCurrentPlayer(List<Player> listOfPlayers, int playerNumber) {
        for (int i = listOfPlayers.size() - 1; i >= 0; i--) {
            if (listOfPlayers.get(i) != null) {
                if (player.getLevel() < listOfPlayers.get(i).getLevel()) {
                    return playerNumber;
                } else if (player.getLevel() == listOfPlayers.get(i).getLevel()) {
                    if (player.getGold() < listOfPlayers.get(i).getGold()) {
                        return playerNumber;
                    } else {
                        playerNumber = i;
                    }
                } else {
                    playerNumber = i;
                }
            } else {
                playerNumber = i;
            }
        }
        return playerNumber;
    }

    private void loadPlayerData(List<Player> listOfPlayers, int diff, int i) throws IOException, ClassNotFoundException {
        FileInputStream fileInputStream = null;
        if (diff == 0) {
            fileInputStream = mContext.openFileInput("SAVE_DEAD_HEROES_" + i + ".txt");
        } else if (diff == 1) {
            fileInputStream = mContext.openFileInput("SAVE_DEAD_HEROES_DIFF_" + i + ".txt");
        }


        ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
        listOfPlayers.add((Player) objectInputStream.readObject());
        objectInputStream.close();
    }
}
